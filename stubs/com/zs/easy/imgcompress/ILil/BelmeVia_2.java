// Stand-in for the single-picture listener of EasyImgCompress (com.zs.easy.imgcompress, obfuscated), which no registry serves.
package com.zs.easy.imgcompress.ILil;

import java.io.File;

/**
 * Told on the main thread how a compression goes.
 */
public interface BelmeVia_2 {
    void onStart();

    /** The compressed picture (onSuccess). */
    void BelmeVia(File file);

    void onError(String error);
}
