/*
 * Stateless static helpers that build strings with StringBuilder or concatenation, write to the
 * Android log, fill maps, lists and parameter objects, and wrap a few calls into platform,
 * fastjson, Flutter and app classes. The methods share no state. Any builder, map, list, bundle or
 * preferences object passed in is changed in place and still belongs to the caller. Many append
 * and log helpers add to a builder the caller already started, so the returned or logged text
 * includes whatever it held before. In every logging helper the Android log tag is the last
 * parameter, whatever that parameter is named.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;


import com.alibaba.fastjson.parser.JSONLexerBase;
import com.alibaba.fastjson.parser.JSONScanner;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.ShareModuleEntity;
import com.drabetro.client.flutter.LocalFlutterFragment;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.ctmediacloud.base.Params;
import com.mob.tools.network.KVPair;

import kotlin.jvm.internal.Intrinsics;

import io.flutter.plugin.common.MethodCall;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shared string building, logging and small helper routines.
 */
public class CommonUtils {

    public static StringBuilder newStringBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    /**
     * Ints are appended as decimal text, so ("w=", 5, "px") yields a builder holding w=5px. The
     * builder is returned unfinished so the caller can keep appending.
     */
    public static StringBuilder newBuilderWithInt(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    /**
     * Same pattern with two ints: ("", 3, "x", 4, "") yields 3x4.
     */
    public static StringBuilder newBuilderWithInts(String prefix, int value1, String middle, int value2, String suffix) {
        return new StringBuilder().append(prefix).append(value1).append(middle).append(value2).append(suffix);
    }

    public static StringBuilder newBuilderWithLong(String prefix, long value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder concatBuilder(String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(suffix);
    }

    public static StringBuilder concatBuilder3(String prefix, String mid, String suffix) {
        return new StringBuilder().append(prefix).append(mid).append(suffix);
    }

    public static StringBuilder concatBuilder5(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Each int comes before its key in the argument list: v1 pairs with k1, v2 with k2, and so on.
     * The values are boxed to Integer in the raw map, and a repeated key keeps only the later
     * value.
     */
    public static void putIntEntries(int v1, HashMap map, String k1, int v2, String k2, int v3, String k3, int v4, String k4) {
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        map.put(k4, v4);
    }

    /**
     * The caller's bundle gets both route entries in place, and a new fragment is built separately
     * from that bundle and returned.
     */
    public static LocalFlutterFragment createFlutterFragment(Bundle bundle, String initialKey, String initialRoute, String backgroundKey, String backgroundRoute) {
        LocalFlutterFragment fragment = new LocalFlutterFragment();
        bundle.putString(initialKey, initialRoute);
        bundle.putString(backgroundKey, backgroundRoute);
        return fragment;
    }

    /**
     * The list is raw, so nothing checks at compile time that it is meant to hold
     * ShareModuleEntity objects.
     */
    public static void addShareModule(int action, List modules) {
        modules.add(new ShareModuleEntity(action));
    }

    /**
     * A new empty Intent is passed each time, so the detail screen receives no extras from here
     * beyond what startDetailActivity adds from the item.
     */
    public static void startNewsDetail(Context context, NewsItemEntity item) {
        ActivityUtils.startDetailActivity(context, new Intent(), item);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk asynchronously, so no
     * write result is reported.
     */
    public static void putStringPref(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * The exception message is appended to the caller's builder, which stays changed after the
     * call. A null message appends the text null. The stack trace then goes to standard error as
     * well as the error log line.
     */
    public static void logException(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        Log.e(tag, sb.toString());
        e.printStackTrace();
    }

    /**
     * Example: ("count=", 7, tag) logs count=7 at debug level under tag.
     */
    public static void logDebug(String prefix, int value, String tag) {
        Log.d(tag, new StringBuilder().append(prefix).append(value).toString());
    }

    public static void logWarn(String prefix, int value, String tag) {
        Log.w(tag, new StringBuilder().append(prefix).append(value).toString());
    }

    public static void logError(String msg, String value, String tag) {
        Log.e(tag, new StringBuilder().append(msg).append(value).toString());
    }

    public static void logDebugJPush(String msg, String value, String tag) {
        Log.d(tag, new StringBuilder().append(msg).append(value).toString());
    }

    public static void logWarnExo(String msg, String value, String tag) {
        Log.w(tag, new StringBuilder().append(msg).append(value).toString());
    }

    public static void addKVPair(String key, String value, ArrayList list) {
        list.add(new KVPair(key, value));
    }

    /**
     * Both values go into one new Params. If key1 equals key2, the stored result depends on how
     * Params handles repeated keys.
     */
    public static Params createParams(String key1, int value1, String key2, int value2) {
        Params params = new Params();
        params.put(key1, value1);
        params.put(key2, value2);
        return params;
    }

    /**
     * The first parameter is the message text and the third is the log tag. The throwable is
     * rendered through its toString(), so only its class name and message appear, without a stack
     * trace.
     */
    public static void logThrowable(String tag, Throwable throwable, String prefix) {
        Log.i(prefix, tag + throwable);
    }

    public static void logThrowableDebug(String tag, Throwable throwable, String msg) {
        Log.d(msg, tag + throwable);
    }

    public static void logThrowableWarn(String tag, Throwable throwable, String msg) {
        Log.w(msg, tag + throwable);
    }

    /**
     * Returns nothing, so the caller reads the result from its own builder. Example: (sb, 2, "/",
     * 9, ")") adds 2/9).
     */
    public static void appendMixedPair(StringBuilder sb, int value1, String mid, int value2, String suffix) {
        sb.append(value1);
        sb.append(mid);
        sb.append(value2);
        sb.append(suffix);
    }

    /**
     * The char is appended as a character, not as its numeric code.
     */
    public static void appendChar(StringBuilder sb, String mid, char c, String suffix) {
        sb.append(mid);
        sb.append(c);
        sb.append(suffix);
    }

    public static void appendFourStrings(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * The index is the plain int sum a + b + offset, which wraps on overflow. Example: (10, 2, 1)
     * reads position 13.
     */
    public static char charAtLexer(int a, int b, int offset, JSONLexerBase lexer) {
        return lexer.charAt(a + b + offset);
    }

    public static void logExceptionInfo(Throwable throwable, StringBuilder sb, String tag) {
        sb.append(throwable.getMessage());
        Log.i(tag, sb.toString());
    }

    public static char charAtScanner(int a, int b, int offset, JSONScanner scanner) {
        return scanner.charAt(a + b + offset);
    }

    public static void logJiguangError(Throwable throwable, StringBuilder sb, String tag) {
        sb.append(throwable.getMessage());
        Log.e(tag, sb.toString());
    }

    /**
     * The returned string is the builder's whole content, including anything appended before the
     * package name.
     */
    public static String appendPackageName(Context context, StringBuilder sb, String mid) {
        sb.append(context.getPackageName());
        sb.append(mid);
        return sb.toString();
    }

    public static void logThrowableWarnJPush(Throwable throwable, StringBuilder sb, String msg) {
        sb.append(throwable.getMessage());
        Log.w(msg, sb.toString());
    }

    /**
     * The domain comes from SwitchServerUtils for this context and is read on every call.
     */
    public static String appendH5Domain(Context context, StringBuilder sb, String suffix) {
        sb.append(SwitchServerUtils.getH5Domain(context));
        sb.append(suffix);
        return sb.toString();
    }

    public static void logThrowableWarnExtra(Throwable throwable, StringBuilder sb, String msg) {
        sb.append(throwable.getMessage());
        Log.w(msg, sb.toString());
    }

    /**
     * The map stores value under key, but the method returns result, boxed to Long, which is
     * unrelated to what was stored. Example: (5, map, 1L, 9) maps 1 to 5 and returns 9.
     */
    public static Long putLongEntry(long value, HashMap<Long, Long> map, Long key, long result) {
        map.put(key, value);
        return result;
    }

    public static String appendClassName(Class<?> clazz, StringBuilder sb) {
        sb.append(clazz.getName());
        return sb.toString();
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static String concatStringInt(String prefix, int value) {
        return prefix + value;
    }

    /**
     * Trimming happens before the replacement. Example: text " ab " with target "ab" and
     * replacement "" becomes "" and returns true. A null text throws NullPointerException.
     */
    public static boolean isBlankAfterReplace(String text, String target, String replacement) {
        return TextUtils.isEmpty(text.trim().replace(target, replacement));
    }

    public static String concatStringIntString(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static Long putLongEntryAlt(long value, HashMap<Long, Long> map, Long key, long result) {
        map.put(key, value);
        return result;
    }

    public static String concatMixedFour(String a, int b, String c, int d) {
        return a + b + c + d;
    }

    /**
     * Kotlin's checks throw NullPointerException when the argument is missing or null. The
     * expression text is used in the message of the second check, so callers always get a non-null
     * value.
     */
    public static Object getCallArgument(MethodCall call, String key, String expression) {
        Object value = call.argument(key);
        Intrinsics.checkNotNull(value);
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return value;
    }

    public static String concatStringLong(String prefix, long value) {
        return prefix + value;
    }

    /**
     * Capacity only sizes the initial buffer and does not limit the length. A negative capacity
     * throws NegativeArraySizeException.
     */
    public static String newBuilderJoin(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /**
     * Computes min + (a - b) * t. Example: a=10, b=4, t=0.5, min=1 gives 1 + 6*0.5 = 4.
     */
    public static float lerpFloat(float a, float b, float t, float min) {
        return min + (a - b) * t;
    }

    public static String concatObject(String prefix, Object obj) {
        return prefix + obj;
    }

    public static String concatTwo(String prefix, String suffix) {
        return prefix + suffix;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatFour(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String concatThrowable(String prefix, Throwable throwable) {
        return prefix + throwable;
    }

    /**
     * ArrayList renders its elements in brackets, so ("items", [x, y]) gives items[x, y].
     */
    public static String concatList(String prefix, ArrayList<?> list) {
        return prefix + list;
    }

    /**
     * Concatenating an array uses Object.toString, which yields the array's type code and hash,
     * not its elements.
     */
    public static String concatArray(String prefix, Object[] arr) {
        return prefix + arr;
    }

    /**
     * Example: a builder holding "n" with (3, ';') returns n3;.
     */
    public static String appendIntChar(StringBuilder sb, int value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    public static String appendIntString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * Computes (base + text.hashCode()) * extra in int arithmetic, which wraps on overflow.
     * Example: "a" hashes to 97, so base 31 and extra 2 give (31+97)*2 = 256.
     */
    public static int hashMix(String text, int base, int extra) {
        return (base + text.hashCode()) * extra;
    }

    public static String appendThreeStrings(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /**
     * A null message is appended as the text null.
     */
    public static String appendMessage(Throwable throwable, StringBuilder sb) {
        sb.append(throwable.getMessage());
        return sb.toString();
    }
}
