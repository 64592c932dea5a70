// Stand-in for Matisse (com.zhihu.matisse), written from this project's calls.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

/**
 * Collects the picker's options and opens it. The system's own album shows the images, so the
 * single-media-type flag, the image engine and the in-album camera tile have no part to play.
 */
public final class SelectionCreator {
    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int theme;
    private CaptureStrategy captureStrategy;
    private int[] crop;
    private boolean fastCapture;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    /** The style of the picker's own activity. */
    public SelectionCreator theme(int theme) {
        this.theme = theme;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    /**
     * When enabled, the picked image is centre-cropped to aspectX:aspectY and scaled to
     * outputX x outputY pixels.
     */
    public SelectionCreator crop(boolean enable, int aspectX, int aspectY, int outputX, int outputY) {
        crop = enable ? new int[]{aspectX, aspectY, outputX, outputY} : null;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    /** True opens the camera straight away instead of the album. */
    public SelectionCreator fastCapture(boolean fastCapture) {
        this.fastCapture = fastCapture;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(matisse.getActivity(), MatisseActivity.class);
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) {
            types[i++] = type.toString();
        }
        intent.putExtra(MatisseActivity.EXTRA_MIME_TYPES, types);
        intent.putExtra(MatisseActivity.EXTRA_THEME, theme);
        intent.putExtra(MatisseActivity.EXTRA_FAST_CAPTURE, fastCapture);
        if (captureStrategy != null) {
            intent.putExtra(MatisseActivity.EXTRA_CAPTURE_AUTHORITY, captureStrategy.authority);
        }
        intent.putExtra(MatisseActivity.EXTRA_CROP, crop);
        matisse.startForResult(intent, requestCode);
    }
}
