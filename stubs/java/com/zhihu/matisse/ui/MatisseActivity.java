// Stand-in for Matisse (com.zhihu.matisse), written from this project's calls.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Opens the system's album (or its camera) for the caller, crops the picked image into a file and
 * finishes with that file's path, or cancelled.
 */
public class MatisseActivity extends Activity {
    public static final String EXTRA_MIME_TYPES = "matisse_mime_types";
    public static final String EXTRA_THEME = "matisse_theme";
    public static final String EXTRA_FAST_CAPTURE = "matisse_fast_capture";
    public static final String EXTRA_CAPTURE_AUTHORITY = "matisse_capture_authority";
    /** int[]{aspectX, aspectY, outputX, outputY}. */
    public static final String EXTRA_CROP = "matisse_crop";
    public static final String EXTRA_RESULT_PATHS = "extra_result_selection_path";

    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_CAPTURE = 2;

    private File captureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        try {
            if (getIntent().getBooleanExtra(EXTRA_FAST_CAPTURE, false)) {
                startCapture();
            } else {
                // Unlike Matisse, whose activity shows its own in-app grid of media, this stub
                // hands the picking to the system's content picker and passes on only the
                // requested MIME types as a filter.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_MIME_TYPES, getIntent().getStringArrayExtra(EXTRA_MIME_TYPES));
                startActivityForResult(intent, REQUEST_ALBUM);
            }
        } catch (IOException | ActivityNotFoundException | IllegalArgumentException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void startCapture() throws IOException {
        String authority = getIntent().getStringExtra(EXTRA_CAPTURE_AUTHORITY);
        if (authority == null) {
            throw new IOException("no capture strategy");
        }
        // The public Pictures directory is the one under the external storage root.
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("no pictures directory");
        }
        captureFile = new File(dir,
                "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, authority, captureFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The clip carries the write grant to the camera app on every API level.
        intent.setClipData(ClipData.newRawUri(null, uri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean captured = requestCode == REQUEST_CAPTURE && captureFile != null;
        Uri source = captured ? Uri.fromFile(captureFile) : data != null ? data.getData() : null;
        if (resultCode != RESULT_OK || source == null) {
            if (captured) {
                captureFile.delete();
            }
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            File file = crop(source, getIntent().getIntArrayExtra(EXTRA_CROP));
            ArrayList<String> paths = new ArrayList<>();
            paths.add(file.getAbsolutePath());
            // Matisse reports the picked files' own paths, but this stub always crops first and
            // reports one path, that of a new JPEG written into the app's cache; if the crop
            // fails, it reports cancelled.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT_PATHS, paths));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    private File newCacheFile() throws IOException {
        File dir = new File(getCacheDir(), "matisse");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return File.createTempFile("IMG_", ".jpg", dir);
    }

    /**
     * Cuts the centred aspectX:aspectY region out of the image, scales it to outputX x outputY and
     * saves it as a JPEG in the cache.
     */
    private File crop(Uri source, int[] crop) throws IOException {
        int aspectX = crop[0];
        int aspectY = crop[1];
        int outputX = crop[2];
        int outputY = crop[3];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(source, options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            throw new IOException("not an image: " + source);
        }
        int cropWidth = width;
        int cropHeight = height;
        if ((long) width * aspectY > (long) height * aspectX) {
            cropWidth = (int) ((long) height * aspectX / aspectY);
        } else {
            cropHeight = (int) ((long) width * aspectY / aspectX);
        }
        // Decode no larger than the output needs.
        int sample = 1;
        while (cropWidth / (sample * 2) >= outputX && cropHeight / (sample * 2) >= outputY) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        float scale = bitmap.getWidth() / (float) width;
        int regionWidth = Math.min(bitmap.getWidth(), Math.round(cropWidth * scale));
        int regionHeight = Math.min(bitmap.getHeight(), Math.round(cropHeight * scale));
        int left = (bitmap.getWidth() - regionWidth) / 2;
        int top = (bitmap.getHeight() - regionHeight) / 2;
        Bitmap output = Bitmap.createBitmap(outputX, outputY, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, new Rect(left, top, left + regionWidth, top + regionHeight),
                new Rect(0, 0, outputX, outputY), new Paint(Paint.FILTER_BITMAP_FLAG));
        bitmap.recycle();
        File file = newCacheFile();
        try (OutputStream out = new FileOutputStream(file)) {
            if (!output.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("cannot write " + file);
            }
        } finally {
            output.recycle();
        }
        return file;
    }

    private Bitmap decode(Uri source, BitmapFactory.Options options) throws IOException {
        try (InputStream in = open(source)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
