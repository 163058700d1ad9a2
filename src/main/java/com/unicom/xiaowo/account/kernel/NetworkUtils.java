/*
 * Reads device network and package details and turns them into codes or strings for callers.
 * getNetworkType classifies the active connection, calls the reflective isMobileDataEnabled check
 * when on Wi-Fi, and passes mobile extra info to NetworkState. getPrivateIps gathers addresses
 * from interfaces whose name contains rmnet into a query-style string. getSignatureDigest chains
 * getSignatureBytes into digestToHex, which looks up characters in the shared HEX_DIGITS table.
 * Most methods catch their own exceptions and fall back to -1, an empty string, true or null
 * instead of throwing.
 */
package com.unicom.xiaowo.account.kernel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;

/**
 * 网络相关工具类
 */
public final class NetworkUtils {

    /**
     * 获取网络类型
     *
     * @return -1 无可用网络，0 仅移动数据，1 移动数据和WIFI，2 仅WIFI
     */
    public static int getNetworkType(Context c) {
        // Starting at -1 means -1 is returned for no active network, an unavailable network, any
        // type other than Wi-Fi or mobile, or any exception.
        int networkType = -1;
        try {
            ConnectivityManager conn = (ConnectivityManager) c.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = conn.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    // Wi-Fi being active does not tell whether mobile data is also on, so this
                    // check decides between 1 and 2. Because the check yields true when reflection
                    // fails, such failures report 1.
                    boolean mobileDataEnabled = isMobileDataEnabled(conn);
                    if (mobileDataEnabled) {
                        LogUtils.log("Data and WIFI");
                        networkType = 1;
                    } else {
                        LogUtils.log("Only WIFI");
                        networkType = 2;
                    }
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    LogUtils.log("Only Data");
                    networkType = 0;
                    // setExtraInfo is called only when the extra info is non-empty. The builder
                    // copy passes the same text unchanged.
                    String netSubType = info.getExtraInfo();
                    if (!TextUtils.isEmpty(netSubType)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(netSubType);
                        NetworkState.setExtraInfo(sb.toString());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return networkType;
    }

    /**
     * 获取移动数据网卡的IP地址
     *
     * @return 形如 &private_ip=...&private_ip_v6=... 的参数串
     */
    public static String getPrivateIps() {
        String ipv4List = "&private_ip=";
        String ipv6List = "&private_ip_v6=";
        StringBuilder sb = new StringBuilder();
        // This is assigned only at the end of the try block, so any exception returns an empty
        // string rather than a partly built one.
        String builder = "";
        try {
            // The sets drop duplicates seen on several interfaces. HashSet order is unspecified,
            // so both the output order and which five addresses are kept can vary.
            Set<String> ipv4Set = new HashSet<String>();
            Set<String> ipv6Set = new HashSet<String>();
            StringBuilder ipv4SB = new StringBuilder();
            StringBuilder ipv6SB = new StringBuilder();
            Enumeration<NetworkInterface> ifaces = NetworkInterface
                    .getNetworkInterfaces();
            while (ifaces.hasMoreElements()) {
                NetworkInterface iface = ifaces.nextElement();
                // The name is lowercased first, so RMNET0 also matches. All other interfaces are
                // skipped.
                if (!iface.getName().toLowerCase().contains("rmnet")) continue;
                Enumeration<InetAddress> ifAddrs = iface.getInetAddresses();
                while (ifAddrs.hasMoreElements()) {
                    InetAddress ifAddr = ifAddrs.nextElement();
                    // Loopback, link-local, multicast and wildcard addresses are excluded, so only
                    // routable addresses are reported.
                    if (ifAddr.isLoopbackAddress()
                            || ifAddr.isLinkLocalAddress()
                            || ifAddr.isMulticastAddress()
                            || ifAddr.isAnyLocalAddress()) {
                        continue;
                    }
                    if (ifAddr instanceof Inet4Address) {
                        ipv4Set.add(ifAddr.getHostAddress());
                    }
                    if (ifAddr instanceof Inet6Address) {
                        String ipV6 = ifAddr.getHostAddress();
                        // Drops the %scope suffix that some IPv6 host strings carry, so the same
                        // address from different scopes collapses to one set entry.
                        if (ipV6.contains("%")) {
                            ipV6 = ipV6.substring(0, ipV6.indexOf("%"));
                        }
                        ipv6Set.add(ipV6);
                    }
                }
            }
            //ipv4
            if (ipv4Set.size() > 0) {
                Object[] objs = ipv4Set.toArray();
                // At most five addresses are joined with "-". Example: three IPv4 addresses A, B
                // and C give &private_ip=A-B-C. If both sets are empty the result is "".
                int lenght = Math.min(objs.length, 5);
                for (int i = 0; i < lenght; i++) {
                    ipv4SB.append((String) objs[i]);
                    if (i < lenght - 1) {
                        ipv4SB.append("-");
                    }
                }
                sb.append(ipv4List + ipv4SB.toString());
            }

            //ipv6
            if (ipv6Set.size() > 0) {
                Object[] objs = ipv6Set.toArray();
                int lenght = Math.min(objs.length, 5);
                for (int i = 0; i < lenght; i++) {
                    ipv6SB.append((String) objs[i]);
                    if (i < lenght - 1) {
                        ipv6SB.append("-");
                    }
                }
                sb.append(ipv6List + ipv6SB.toString());
            }
            builder = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }

    /**
     * 包名正确情况下获取签名摘要
     */
    public static String getSignatureDigest(Context context, String expectPackageName) {
        String signatureDigest = "";
        try {
            // Any exception from either step leaves the result as "". A null byte array from
            // getSignatureBytes makes the digest step fail inside digestToHex, which also returns
            // "".
            signatureDigest = digestToHex(getSignatureBytes(context, expectPackageName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signatureDigest;
    }

    /**
     * Uses the platform default charset for the message bytes. Only NoSuchAlgorithmException is
     * caught here; it returns "".
     */
    public static String digestHex(String message) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            md.update(message.getBytes());
            byte b[] = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Bytes are signed, so adding 256 maps -128..-1 to 128..255, and values below 16
                // get a leading zero. Example: byte -1 becomes 255, giving ff; byte 10 gives 0a.
                i = b[offset];
                if (i < 0) i += 256;
                if (i < 16) buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String digestToHex(byte[] input) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            md.update(input);
            byte[] digest = md.digest();
            int digestLength = digest.length;
            // Each byte yields exactly two characters, so the array is twice the digest length.
            char[] hexDigest = new char[2 * digestLength];
            // Populate the hex digest (foreach digested byte get its hex
            // representation)
            for (int i = 0; i < digestLength; i++) {
                // Example: byte 0xA5 (-91) gives high = 0xA0 >> 4 = 10 and low = 5, written as a5.
                int high = (digest[i] & 0x0f0) >> 4;
                int low = (digest[i] & 0x0f);
                hexDigest[2 * i] = HEX_DIGITS[high];
                hexDigest[2 * i + 1] = HEX_DIGITS[low];
            }
            return new String(hexDigest);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * 判断移动数据是否打开,但是这个是隐藏API
     *
     * @return {@code true}: 是<br>{@code false}: 否
     */
    @SuppressWarnings("WeakerAccess")
    private static boolean isMobileDataEnabled(ConnectivityManager mConnectivityManager) {
        try {
            // getMobileDataEnabled is looked up by name on ConnectivityManager and made accessible
            // before invoking. The returned Boolean is unboxed, so a null result throws and falls
            // through to the default.
            Method getMobileDataEnabledMethod = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            getMobileDataEnabledMethod.setAccessible(true);
            return (boolean) getMobileDataEnabledMethod.invoke(mConnectivityManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //默认返回true
        return true;
    }

    public static int ipToInt(String ipAddress) {
        InetAddress inetAddress = null;//如果是IPV4或IPV6地址，不会发生UnknownHostException异常
        try {
            // getByName resolves host names through DNS, so a name rather than a literal address
            // can block and may end in the -1 return.
            inetAddress = InetAddress.getByName(ipAddress);
        } catch (UnknownHostException e) {
            return -1;
        }
        byte[] addressBytes = inetAddress.getAddress();
        int address = (addressBytes[3] & 0xff) << 24
                | (addressBytes[2] & 0xff) << 16
                | (addressBytes[1] & 0xff) << 8
                | (addressBytes[0] & 0xff);
        return address;
    }

    public static String getAppName(Context context) {
        String appName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            CharSequence appNameCharSequence = packageManager.getApplicationLabel(applicationInfo);
            // The cast assumes the label is a String. Any exception, including a failed cast, is
            // swallowed and leaves "".
            appName = (String) appNameCharSequence;
        } catch (Exception e) {
        }
        return appName;
    }

    private static byte[] getSignatureBytes(Context context, String expectPackageName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Requests the signatures of this app's own package. The name parameter only decides
            // whether they are returned.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Only the first signature is used. When the app's package name differs from the expected
        // one, null is returned instead of the bytes.
        if (packageInfo.packageName.equals(expectPackageName)) {
            return packageInfo.signatures[0].toByteArray();
        }
        return null;
    }

    public static String rsaEncrypt(String content) {
        String result = "";
        try {
            // The public key and the cipher transformation both come from CodecUtils.decode. Any
            // decoding, key, cipher or encryption failure leaves the result as "".
            X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(CodecUtils.decode(""));
            // RSA加密算法
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // 取公钥匙对象
            PublicKey publicKey = keyFactory.generatePublic(pubKeySpec);
            // 初始化Cipher，Cipher.ENCRYPT_MODE --- 加密模式
            Cipher ecipher = Cipher.getInstance(new String(CodecUtils.decode("")));
            ecipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // The content is encrypted in one doFinal call using the platform default charset. The
            // ciphertext is passed back through CodecUtils.encode to form the returned string.
            byte[] clearText = content.getBytes();
            result = CodecUtils.encode(ecipher.doFinal(clearText));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Lowercase digits indexed by a nibble value from 0 to 15. digestToHex indexes this table with
     * both halves of each byte.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
}
