/*
 * Base for activities whose layout is a ViewBinding. onCreate finds the binding class from the
 * subclass's generic type and inflates it by reflection. It then sets the binding's root as
 * content and calls three hooks that subclasses override. inflateBinding is shared with
 * BaseFragment, which also passes a parent and an attach flag.
 */
package com.drabetro.client.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the ViewBinding named by the subclass's type argument, then runs applyStatusBarStyle,
 * initView and initData in that order.
 */
public class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    public VB binding;
    public AppCompatActivity activity = this;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getClass returns the runtime subclass, so its declared type argument is what gets
        // inflated; binding is set before any hook runs.
        binding = inflateBinding(getClass(), getLayoutInflater());
        setContentView(binding.getRoot());
        applyStatusBarStyle();
        initView();
        initData();
    }

    public void applyStatusBarStyle() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    public void initView() {
    }

    public void initData() {
    }

    /**
     * Calls the static inflate(LayoutInflater) of the first ViewBinding type argument found on the
     * way up from the given class.
     */
    @SuppressWarnings("unchecked")
    static <T extends ViewBinding> T inflateBinding(Class<?> type, LayoutInflater inflater, Object... parentAndAttach) {
        // Walks up through the superclasses. MyActivity extends MyBase extends
        // BaseActivity<XBinding> still resolves XBinding from MyBase's declaration.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                // Only a concrete Class argument counts: an unresolved type variable such as VB is
                // skipped, and the first ViewBinding class found wins.
                if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                    try {
                        // With no extra arguments the one-argument inflate is used; otherwise the
                        // three-argument form takes the parent and the attach flag.
                        if (parentAndAttach.length == 0) {
                            return (T) ((Class<?>) argument).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                        }
                        return (T) ((Class<?>) argument).getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class)
                                .invoke(null, inflater, parentAndAttach[0], parentAndAttach[1]);
                    } catch (ReflectiveOperationException e) {
                        // Reflection failures, such as a binding class without a matching inflate,
                        // become unchecked, so callers need no throws clause.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        // Reached when no class in the chain names a ViewBinding argument, for example when
        // BaseActivity is used without one.
        throw new IllegalStateException(type.getName() + " names no ViewBinding type");
    }
}
