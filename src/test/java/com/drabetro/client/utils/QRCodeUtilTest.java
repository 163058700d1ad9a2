/*
 * Round-trips a link through QRCodeUtil: the bitmap it draws is read back pixel by pixel,
 * binarised and decoded with ZXing, and the decoded text must equal the link. An empty string must
 * give no bitmap at all.
 */
package com.drabetro.client.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import com.drabetro.client.CloudBlobApplication;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lorsatec.www.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QRCodeUtilTest {

    @Test
    public void sharePosterQrCodeReadsBackItsLink() throws Exception {
        // These checks confirm that the Robolectric application has set its static instance and
        // context, so resources such as the app name resolve before encoding runs.
        assertSame(RuntimeEnvironment.getApplication(), CloudBlobApplication.instance);
        assertEquals("云博", CloudBlobApplication.context.getString(R.string.app_name));

        String link = "https://share.example.invalid/content?id=7";
        Bitmap qr = QRCodeUtil.createQRCodeBitmap(link, 200, 200);
        int[] pixels = new int[200 * 200];
        // The stride and both sizes are 200 to match the 200x200 bitmap, giving RGBLuminanceSource
        // one int per pixel.
        qr.getPixels(pixels, 0, 200, 0, 0, 200, 200);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(200, 200, pixels)));
        assertEquals(link, new QRCodeReader().decode(image).getText());

        assertNull(QRCodeUtil.createQRCodeBitmap("", 200, 200));
    }
}
