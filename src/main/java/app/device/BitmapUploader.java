/*
 * Uploads a bitmap as a JPEG request body over HTTP and reports whether the server answered with a
 * 2xx status. The bitmap is compressed at quality 100 into an in-memory buffer, and the buffer's
 * length fixes the request length before the bytes are written and the response code is read. Any
 * throwable in that sequence closes the buffer, disconnects and returns false. Otherwise the
 * status check decides the result, and the same cleanup runs afterwards.
 */
package app.device;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import kotlin.TypeCastException;

import runtime.strings.StringDecryptor;
import runtime.invoke.InvokeDispatcher;

import org.jetbrains.annotations.NotNull;

public final class BitmapUploader {
    public static final boolean uploadBitmap(@NotNull Bitmap bitmap, @NotNull String url) {
        InvokeDispatcher.obfuscate(850, null, new Object[]{bitmap, StringDecryptor.decryptString("5325115d40302285e3417a222bac1045")});
        InvokeDispatcher.obfuscate(851, null, new Object[]{url, StringDecryptor.decryptString("c4efc5b18340e5392ac9ef69bd2ecc8f")});
        HttpURLConnection connection = null;
        ByteArrayOutputStream stream = null;

        boolean success;
        int responseCode;
        try {
            // A URL whose connection is not an HttpURLConnection fails the cast below with
            // ClassCastException, which the catch turns into a false result.
            URLConnection urlConnection = new URL(url).openConnection();

            if(urlConnection == null) {
                throw new TypeCastException(StringDecryptor.decryptString("ae8eb7ecaf302b21827007a2bb204f02d4df29c36f25e34a7677069f535c6d2d965d37cfe2c1fd315bfe6fa03eb65d3c225855faeff065ce46bce15f80c7e14b"));
            }

            connection = (HttpURLConnection)urlConnection;
            // success starts true and is cleared only by the status check after the request.
            success = true;
            connection.setDoOutput(true);
            connection.setRequestMethod(StringDecryptor.decryptString("51fdfa9556552b6b717aa95c2d8d4182"));
            connection.setRequestProperty(StringDecryptor.decryptString("593c0abfc86f8ec5c5b1c4fcadf6757d"), StringDecryptor.decryptString("4a47ad1e0681a9ee3d6704981c96b3f7"));
            stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] bytes = stream.toByteArray();
            // Fixed-length mode must be set before getOutputStream connects, and the connection
            // then expects exactly bytes.length body bytes.
            connection.setFixedLengthStreamingMode(bytes.length);
            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(bytes);
            connection.getOutputStream().flush();
            // getResponseCode completes the request and blocks until the status line arrives, and
            // it returns -1 if the response is not valid HTTP.
            responseCode = connection.getResponseCode();
        } catch(Throwable error) {
            if(stream != null) {
                try {
                    stream.close();
                } catch(Throwable closeError) {
                    Log.e(bitmap.getClass().getCanonicalName(), StringDecryptor.decryptString("390bfd292990f6ce528a2563f55dfe7550cbe57689983984aa982b8e0aebbcd2"), closeError);
                }
            }

            if(connection != null) {
                connection.disconnect();
            }

            return false;
        }

        // Only a 2xx response counts as a successful upload
        if(200 > responseCode || 299 < responseCode) {
            // For example 204 keeps success true, while 302, 500 or -1 set it false.
            success = false;
        }

        try {
            // stream is non-null here because it was assigned before any step that can reach this
            // point; a close failure is only logged, under the bitmap's class name, and does not
            // change the result.
            stream.close();
        } catch(Throwable closeError) {
            Log.e(bitmap.getClass().getCanonicalName(), StringDecryptor.decryptString("390bfd292990f6ce528a2563f55dfe7550cbe57689983984aa982b8e0aebbcd2"), closeError);
        }

        if(connection != null) {
            connection.disconnect();
        }

        return success;
    }
}
