/*
 * Gives typed access to the views of the activity_phone_login layout, whose root must be a
 * ConstraintLayout. The inflate methods build the tree and hand its root to bind. bind casts the
 * root first, then looks up each required id in order, and returns a binding only when all are
 * found; otherwise it throws with the name of the first missing id.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.ThirdLoginAndPrivacyView;
import com.drabetro.client.view.TitleView;
import com.lorsatec.www.R;

public final class ActivityPhoneLoginBinding implements ViewBinding {
    /**
     * Same object as clPhoneLogin; both come from the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not found by id: bind assigns the root view itself to this field, so it has no null check
     * and can never be the missing view.
     */
    @NonNull
    public final ConstraintLayout clPhoneLogin;

    /**
     * This and the fields after it are the views bind found under the ids of the same names, each
     * non-null once an instance exists.
     */
    @NonNull
    public final EditText etPhoneInput;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final RelativeLayout rlPhoneInput;

    @NonNull
    public final ThirdLoginAndPrivacyView thirdLoginAndPrivacyView;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView tvClean;

    @NonNull
    public final TextView tvLoginBtn;

    @NonNull
    public final TextView tvPasswordLogin;

    @NonNull
    public final TextView tvPhoneIcon;

    @NonNull
    public final TextView tvPhoneLabel;

    @NonNull
    public final TextView tvPhoneNumLogin;

    @NonNull
    public final TextView tvRegisterHint;

    /**
     * Private so that only bind can build an instance after every lookup succeeds; rootView and
     * clPhoneLogin always receive the same object.
     */
    private ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clPhoneLogin, @NonNull EditText etPhoneInput,
            @NonNull LinearLayout llPhone, @NonNull RelativeLayout rlPhoneInput,
            @NonNull ThirdLoginAndPrivacyView thirdLoginAndPrivacyView,
            @NonNull TitleView titleView, @NonNull TextView tvClean, @NonNull TextView tvLoginBtn,
            @NonNull TextView tvPasswordLogin, @NonNull TextView tvPhoneIcon,
            @NonNull TextView tvPhoneLabel, @NonNull TextView tvPhoneNumLogin,
            @NonNull TextView tvRegisterHint) {
        this.rootView = rootView;
        this.clPhoneLogin = clPhoneLogin;
        this.etPhoneInput = etPhoneInput;
        this.llPhone = llPhone;
        this.rlPhoneInput = rlPhoneInput;
        this.thirdLoginAndPrivacyView = thirdLoginAndPrivacyView;
        this.titleView = titleView;
        this.tvClean = tvClean;
        this.tvLoginBtn = tvLoginBtn;
        this.tvPasswordLogin = tvPasswordLogin;
        this.tvPhoneIcon = tvPhoneIcon;
        this.tvPhoneLabel = tvPhoneLabel;
        this.tvPhoneNumLogin = tvPhoneNumLogin;
        this.tvRegisterHint = tvRegisterHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build layout parameters for the root; attachToParent may
     * be true only when parent is non-null, because the parent is then used to add the view.
     */
    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout's own root, which bind needs for its
        // ConstraintLayout cast and as the base of its searches.
        View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root of another type throws ClassCastException at
        // once, even when ids are also missing.
        ConstraintLayout clPhoneLogin = (ConstraintLayout) rootView;

        // Holds the id being looked up, so a break leaves it naming the view that was not found.
        int id;
        // Every failed lookup breaks to the shared error code after this block; a full success
        // returns from inside it.
        missingId: {
            // Lookups run in this order; with both etPhoneInput and tvClean absent, the error
            // names etPhoneInput and later ids are never searched for.
            id = R.id.etPhoneInput;
            EditText etPhoneInput = rootView.findViewById(id);
            if (etPhoneInput == null) {
                break missingId;
            }

            id = R.id.llPhone;
            LinearLayout llPhone = rootView.findViewById(id);
            if (llPhone == null) {
                break missingId;
            }

            id = R.id.rlPhoneInput;
            RelativeLayout rlPhoneInput = rootView.findViewById(id);
            if (rlPhoneInput == null) {
                break missingId;
            }

            id = R.id.thirdLoginAndPrivacyView;
            ThirdLoginAndPrivacyView thirdLoginAndPrivacyView = rootView.findViewById(id);
            if (thirdLoginAndPrivacyView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tvClean;
            TextView tvClean = rootView.findViewById(id);
            if (tvClean == null) {
                break missingId;
            }

            id = R.id.tvLoginBtn;
            TextView tvLoginBtn = rootView.findViewById(id);
            if (tvLoginBtn == null) {
                break missingId;
            }

            id = R.id.tvPasswordLogin;
            TextView tvPasswordLogin = rootView.findViewById(id);
            if (tvPasswordLogin == null) {
                break missingId;
            }

            id = R.id.tvPhoneIcon;
            TextView tvPhoneIcon = rootView.findViewById(id);
            if (tvPhoneIcon == null) {
                break missingId;
            }

            id = R.id.tvPhoneLabel;
            TextView tvPhoneLabel = rootView.findViewById(id);
            if (tvPhoneLabel == null) {
                break missingId;
            }

            id = R.id.tvPhoneNumLogin;
            TextView tvPhoneNumLogin = rootView.findViewById(id);
            if (tvPhoneNumLogin == null) {
                break missingId;
            }

            id = R.id.tvRegisterHint;
            TextView tvRegisterHint = rootView.findViewById(id);
            if (tvRegisterHint == null) {
                break missingId;
            }

            // The root is cast again here; the result is the same object already held in
            // clPhoneLogin.
            return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, clPhoneLogin,
                    etPhoneInput, llPhone, rlPhoneInput, thirdLoginAndPrivacyView, titleView,
                    tvClean, tvLoginBtn, tvPasswordLogin, tvPhoneIcon, tvPhoneLabel,
                    tvPhoneNumLogin, tvRegisterHint);
        }
        // getResourceName gives the full package:type/entry name of the failed id; this line is
        // reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure surfaces as NullPointerException carrying the fixed prefix plus that name, so
        // callers catching it must catch this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
