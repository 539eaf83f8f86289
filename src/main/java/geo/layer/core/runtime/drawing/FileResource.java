/*
 * Wraps a file opened through FileSystem as an OffsetStream and keeps the file's path, so disposal
 * can delete the file when both delete flags are set. Instances come only from open.
 */
package geo.layer.core.runtime.drawing;

import geo.layer.core.runtime.internal.shared.exceptions.NullArgumentException;
import geo.layer.core.runtime.internal.shared.io.FileSystem;
import geo.layer.core.runtime.internal.shared.util.StringHelper;
import geo.layer.core.runtime.streams.FileStream;

public final class FileResource extends OffsetStream {
    private final boolean deleteOnExit;
    private boolean pendingDelete;
    private final String filePath;

    private FileResource(FileStream file, boolean canRead, boolean canWrite, boolean canSeek, boolean takeOwnership) {
        super(file, true, takeOwnership);
        this.deleteOnExit = false;
        this.pendingDelete = false;
        this.filePath = file.getName();
    }

    /**
     * Rejects null or empty paths before anything is opened, and passes true for takeOwnership to
     * the base stream.
     */
    static FileResource open(String fileLocation, boolean ownsFile) {
        if (StringHelper.isNullOrEmpty(fileLocation)) {
            throw new NullArgumentException("fileLocation");
        } else {
            return new FileResource(FileSystem.open(fileLocation, 3, 3, 3),
                    false, false, true, true);
        }
    }

    @Override
    protected final void onDisposed() {
        if (this.deleteOnExit && this.pendingDelete) {
            FileSystem.delete(this.filePath);
            this.pendingDelete = false;
        }

        super.onDisposed();
    }
}
