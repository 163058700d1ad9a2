/*
 * Robolectric test checking that read marks written through ReadItemUtils survive a simulated
 * restart and then flag matching feed items. restart closes and drops the shared ReadDataBase
 * instance and clears the cached list by reflection, so the next read has to come from the stored
 * database. It runs at the start of the test and again in tearDown, so no state carries over to
 * other tests. Database calls go through a single worker thread.
 */
package app.db.readinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.drabetro.client.data.database.ReadDataBase;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ReadItemUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class ReadInfoDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A single thread runs the submitted tasks in order, so the insert is finished before the
     * later read.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() throws Exception {
        restart();
        worker.shutdown();
    }

    /**
     * A new process: the database is opened anew and ReadItemUtils' in-memory list is empty.
     */
    private static void restart() throws Exception {
        if (ReadDataBase.instance != null) {
            ReadDataBase.instance.close();
            ReadDataBase.instance = null;
        }
        Field cache = ReadItemUtils.class.getDeclaredField("allReadStrings");
        cache.setAccessible(true);
        // The field is static, so set(null, null) clears it. If allReadStrings is renamed, this
        // lookup throws NoSuchFieldException.
        cache.set(null, null);
    }

    /**
     * The app touches the database off the main thread only, as Room requires.
     */
    private <T> T inBackground(Callable<T> task) throws Exception {
        // get blocks the test until the task ends and rethrows any failure inside an
        // ExecutionException.
        return worker.submit(task).get();
    }

    private static NewsItemEntity item(String postId) {
        // Only post_id and content_type are given; every other field gets whatever the factory
        // sets for a missing key.
        return NewsItemEntity.createNewsItemEntityFromJson(JSON.parseObject("{\"post_id\":\"" + postId + "\",\"content_type\":\"article\"}"));
    }

    @Test
    public void readItemIsRememberedAcrossRestartAndMarksTheFeed() throws Exception {
        restart();
        // An empty list here shows the restart left nothing behind before the insert.
        assertEquals(Collections.emptyList(), inBackground(() -> ReadItemUtils.getInstance().getAllReadInfo(context)));

        inBackground(() -> {
            ReadItemUtils.getInstance().insertReadInfo(context, "article", "p1");
            return null;
        });
        // This second restart forces the following read to come from the database, not from
        // memory.
        restart();

        List<String> read = inBackground(() -> ReadItemUtils.getInstance().getAllReadInfo(context));
        assertEquals(Collections.singletonList("p1"), read);

        NewsItemEntity readItem = item("p1");
        NewsItemEntity newItem = item("p2");
        // Called on the test thread. p1 is in the restored list and p2 was never inserted, so only
        // the first item is marked.
        ReadItemUtils.getInstance().setReadProperty(context, Arrays.asList(readItem, newItem));
        assertTrue(readItem.isRead);
        assertFalse(newItem.isRead);
    }
}
