/*
 * Saves, reads and clears a message's local attachment path through MessageAttachmentRepository,
 * running each call on one worker thread and waiting for it before the next.
 */
package app.obrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * MessageAttachmentRepository over the Room attachment database. Room refuses queries on the main
 * thread (the repository does not allow them), so the calls run on a worker thread.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageAttachmentRepositoryTest {

    /**
     * A single thread, so calls run in the order they are submitted.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /**
     * get blocks until the call finishes and rethrows its failure wrapped in an
     * ExecutionException.
     */
    private <T> T off(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    @Test
    public void storesReadsAndClearsPaths() throws Exception {
        MessageAttachmentRepository repo = new MessageAttachmentRepository(RuntimeEnvironment.getApplication());
        off(() -> {
            repo.saveLocalPath(7, "/files/seven.jpg");
            return null;
        });
        assertEquals("/files/seven.jpg", off(() -> repo.getLocalPath(7)));
        // An id with no saved path reads as null.
        assertNull(off(() -> repo.getLocalPath(8)));
        off(() -> {
            repo.deleteAllLocalPaths();
            return null;
        });
        // After deleting all paths the saved id reads null as well.
        assertNull(off(() -> repo.getLocalPath(7)));
    }
}
