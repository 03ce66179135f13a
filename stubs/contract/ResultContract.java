// Stand-in for androidx.activity.result.contract.ActivityResultContract: its synchronous result holder.
package contract;

public class ResultContract {
    /** A result known without launching anything. */
    public static class SyncResult {
        public final Object value;

        public SyncResult(Object value) {
            this.value = value;
        }
    }
}
