/*
 * Returns the ID of the running Android process from Process.myPid.
 */
package crash.context.reporter;

import android.os.Process;

class ProcessUtils {

    static int getPid() {
        return Process.myPid();
    }
}
