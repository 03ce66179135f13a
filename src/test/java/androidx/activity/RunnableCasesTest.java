/*
 * Runs c_2 with each tag from 0 to 21 against a real target object and checks the effect that tag
 * has on it, under Robolectric so activities, views, preferences, SQLite and the main looper are
 * real. Most tests record side effects in the shared log list; activity tests build and set up an
 * activity first, and fragment tests go through attach. Tests whose work is posted idle the main
 * looper before asserting, so what happens at run time and what happens only later is part of what
 * is checked.
 */
package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.emoji2.text.e_2;
import androidx.emoji2.text.k_2;
import androidx.emoji2.text.n_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.cache.AppCache;
import app.cache.CustomerSession;

import async.TaskQueue;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.history.views.OrderFragment;
import com.ixravel.loyalty.LoyaltyActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import messaging.IntentServiceConnection;
import messaging.SharedPrefsQueue;
import persistence.SchemaMigrator;
import persistence.WorkerHolder;
import store.LocalStore;
import stream.BaseStream;
import stream.StreamState;
import tasks.TaskRunner;
import widgets.StateHandlers;
import widgets.StateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RunnableCasesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects what callbacks saw, in call order; a fresh list per test instance.
     */
    private final List<Object> log = new ArrayList<>();

    /**
     * Counts onCreateOptionsMenu calls so case 0 can see whether the menu was built again.
     */
    public static class MenuActivity extends ComponentActivity {
        int menus;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme must be set before super.onCreate, which builds the window decor from it.
            setTheme(android.R.style.Theme_Material_Light); // with an action bar, which shows the menu
            super.onCreate(savedInstanceState);
        }

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            menus++;
            return true;
        }
    }

    /**
     * Hosts the fragment inside a freshly set-up FragmentActivity's content view, so its view and
     * binding exist before the test runs a case on it.
     */
    private static <T extends Fragment> T attach(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().add((ViewGroup) activity.findViewById(android.R.id.content), fragment);
        return fragment;
    }

    @Test
    public void case0RebuildsTheMenu() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Setup has already built the menu once, so the check is relative to this count.
        int before = activity.menus;
        new c_2(activity, 0).run();
        // The rebuild is not counted until the main looper's queued work runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, activity.menus);
    }

    @Test
    public void case1RunsTheHeldRunnableOnce() {
        ComponentActivity.f_2 holder = new ComponentActivity.f_2();
        holder.r = () -> log.add("ran");
        // Two runs still give one log entry, and the field r is left null.
        new c_2(holder, 1).run();
        new c_2(holder, 1).run();
        assertEquals(List.of("ran"), log);
        assertNull(holder.r);
    }

    @Test
    public void case2GoesBack() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // With no back callbacks registered, going back finishes the activity.
        new c_2(activity.getOnBackPressedDispatcher(), 2).run();
        assertTrue(activity.isFinishing());
    }

    /**
     * Builds the loader over a file named emoji.ttf; its callback h logs the object passed to b on
     * success and the message passed to a on failure.
     */
    private k_2.b_2 emojiLoader() {
        k_2.b_2 loader = new k_2.b_2(app, new k_2.a_2(), "emoji.ttf");
        loader.h = new e_2.h_2() {
            @Override
            public void b(n_2 repo) {
                log.add(repo);
            }

            @Override
            public void a(Throwable error) {
                log.add(error.getMessage());
            }
        };
        return loader;
    }

    @Test
    public void case3HandsTheFontsEmojiMetadataToTheCallback() throws Exception {
        // An OpenType font with one table, "meta", whose "Emji" entry holds the number 42.
        ByteBuffer font = ByteBuffer.allocate(60).putInt(0x00010000).putShort((short) 1).putShort((short) 0).putInt(0)
                .putInt(0x6D657461).putInt(0).putInt(28).putInt(32)
                .putInt(1).putInt(0).putInt(0).putInt(1).putInt(0x456D6A69).putInt(28).putInt(4).putInt(42);
        // Writes the font under the same name the loader is built with, in the app's files
        // directory.
        Files.write(new File(app.getFilesDir(), "emoji.ttf").toPath(), font.array());
        k_2.b_2 loader = emojiLoader();
        new c_2(loader, 3).run();
        n_2 repo = (n_2) log.get(0);
        // The metadata buffer starts at the Emji entry's data, so its first int is the 42 written
        // above.
        assertEquals(42, repo.metadata.data.getInt(0));
        // After delivering, the loader has dropped its callback.
        assertTrue(repo.typeface != null && loader.h == null);
    }

    @Test
    public void case3ReportsAFailedFetch() {
        // No font file is written here, so the loader reports through a and log holds only the
        // failure message.
        new c_2(emojiLoader(), 3).run();
        assertEquals(List.of("fetchFonts result is not OK. (1)"), log);
    }

    @Test
    public void case4InstallsTheProfile() {
        new c_2(app, 4).run();
        // The marker file in the files directory is the visible sign that the case ran.
        assertTrue(new File(app.getFilesDir(), "profile_installed_for").isFile());
    }

    @Test
    public void case5NeverCompletes() {
        // Against the bare Application the case is expected to fail with a NullPointerException.
        assertThrows(NullPointerException.class, () -> new c_2(app, 5).run());
    }

    @Test
    public void case6DrainsTheRunnersTasksOnItsExecutor() {
        List<Runnable> posted = new ArrayList<>();
        // The executor only collects runnables, so nothing runs until the test runs what was
        // posted.
        TaskRunner runner = new TaskRunner(posted::add);
        runner.tasks.add(() -> log.add("a"));
        runner.tasks.add(() -> log.add("b"));
        new c_2(runner, 6).run();
        // Nothing ran yet: the tasks wait for the executor.
        assertTrue(log.isEmpty());
        posted.get(0).run();
        // Running the single posted runnable drains both tasks in the order they were added.
        assertEquals(List.of("a", "b"), log);
    }

    @Test
    public void case7AndDefaultRunPreMadeWork() {
        PreMadeStep1Activity activity = Robolectric.buildActivity(PreMadeStep1Activity.class).setup().get();
        activity.deferred.add(() -> log.add("step"));
        new c_2(activity, 7).run();
        assertEquals(List.of("step"), log);
    }

    @Test
    public void case8StartsTheWorker() throws Exception {
        // The worker counts the latch down; the 5 second bound turns a worker that never starts
        // into a failure instead of a hang.
        CountDownLatch done = new CountDownLatch(1);
        new c_2(new WorkerHolder(done::countDown), 8).run();
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void case9CreatesTheMigrationsTable() {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(app.getFilesDir(), "m.db"), null);
        new c_2(new SchemaMigrator(db), 9).run();
        // Looks the table up by name in sqlite_master; try-with-resources closes the cursor.
        try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE name = ?", new String[] {"data_migrations"})) {
            assertEquals(1, cursor.getCount());
        }
    }

    @Test
    public void case10RestartsABackingOffStream() {
        BaseStream stream = new BaseStream();
        // Set by hand, since the case only restarts a stream that is backing off.
        stream.state = StreamState.Backoff;
        new c_2(stream, 10).run();
        assertTrue(stream.isStarted());
        // A second run finds the stream Open instead of Backoff and throws, naming the state it
        // found.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> new c_2(stream, 10).run());
        assertEquals("State should still be backoff but was Open", e.getMessage());
    }

    @Test
    public void case11RunsTheDelayedTaskOnItsQueue() throws Exception {
        TaskQueue queue = new TaskQueue();
        TaskQueue.DelayedTask task = new TaskQueue.DelayedTask(queue, () -> log.add("due"));
        task.future = CompletableFuture.completedFuture(null);
        // submit().get() runs the case on the queue's own executor and waits, rethrowing anything
        // it threw.
        queue.executor.submit(new c_2(task, 11)).get();
        // The second run on the executor adds nothing, so the task fires once.
        queue.executor.submit(new c_2(task, 11)).get();
        assertEquals(List.of("due"), log);
        // Run on the test thread instead of the queue's executor, the case throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new c_2(task, 11).run());
    }

    @Test
    public void case12SavesTheJoinedQueue() {
        SharedPreferences prefs = app.getSharedPreferences("queue", 0);
        SharedPrefsQueue queue = new SharedPrefsQueue(prefs, "topics", ",");
        queue.queue.add("a");
        queue.queue.add("b");
        new c_2(queue, 12).run();
        // Each element is followed by the separator, the last one too: "a" and "b" give "a,b,".
        assertEquals("a,b,", prefs.getString("topics", null));
    }

    @Test
    public void case13FinishesTheSlowRequest() {
        IntentServiceConnection.BindRequest request = new IntentServiceConnection.BindRequest(new Intent("push"));
        new c_2(request, 13).run();
        // The request's result future must be done after the run.
        assertTrue(request.result.isDone());
    }

    @Test
    public void case14SetsBothHandlersActive() {
        View primary = new View(app);
        View secondary = new View(app);
        StateHost host = new StateHost(new StateHandlers(primary, secondary));
        // With active set to true, both handler views are expected to end activated.
        host.active = true;
        new c_2(host, 14).run();
        assertTrue(primary.isActivated() && secondary.isActivated());
    }

    @Test
    public void case15SignsOutAfterAccountDeletion() {
        // Every kind of signed-in state is set up first: customer, cart, a stored token and both
        // social sign-ins.
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        CustomerSession.INSTANCE.setCustomer(new Customer());
        ArrayList<MenuItem> cart = new ArrayList<>();
        cart.add(new MenuItem());
        AppCache.getInstance().setCartMenuItems(cart);
        LocalStore.INSTANCE.prefs.edit().putString("token", "t").commit();
        LoginManager.getInstance().loggedIn = true;
        GoogleSignInClient.signedIn = true;
        new c_2(activity, 15).run();
        assertFalse(LoginManager.getInstance().loggedIn || GoogleSignInClient.signedIn);
        // The next started activity is the auth screen, flagged from_delete, and the edit screen
        // finishes.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("from_delete", false));
        assertTrue(activity.isFinishing());
        // Session, cart and the whole LocalStore preferences file end up empty.
        assertNull(CustomerSession.instance.getCustomer());
        assertTrue(AppCache.getInstance().getCartMenuItems().isEmpty());
        assertTrue(LocalStore.INSTANCE.prefs.getAll().isEmpty());
    }

    @Test
    public void case16CallsTheListenerWithTrue() {
        // The cast gives the method reference its target type, functions.Listener.
        new c_2((functions.Listener) log::add, 16).run();
        assertEquals(List.of(Boolean.TRUE), log);
    }

    @Test
    public void case17HidesTheOrderLoadingView() {
        OrderFragment fragment = attach(new OrderFragment());
        new c_2(fragment, 17).run();
        // The case leaves the order list's loading view GONE.
        assertEquals(View.GONE, fragment.binding.loadingView.getVisibility());
    }

    @Test
    public void case18PostsTheLoyaltyUiWorkToTheUiThread() throws Exception {
        LoyaltyActivity activity = Robolectric.buildActivity(LoyaltyActivity.class).setup().get();
        // The case runs on a separate thread, as it would from background work.
        Thread worker = new Thread(new c_2(new LoyaltyActivity.DelayedUiTask(activity, () -> log.add(Thread.currentThread())), 18));
        worker.start();
        worker.join();
        // Right after join nothing is logged: the UI work was posted to the main looper, not run
        // on the worker.
        assertTrue(log.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Once the looper idles, the work runs and records the main thread.
        assertEquals(List.of(Looper.getMainLooper().getThread()), log);
    }

    @Test
    public void case19BindsTheMenuPagerAndTabs() {
        // Two categories under keys "1" and "2"; the tabs below are expected as Burgers then
        // Sides, not in key order.
        AppCache.getInstance().prefs.edit().putString("MenuCategories", "{\"1\":{\"first\":{\"name\":\"Sides\"},\"second\":[]},"
                + "\"2\":{\"first\":{\"name\":\"Burgers\"},\"second\":[]}}").commit();
        NewMenuFragment fragment = attach(new NewMenuFragment());
        new c_2(fragment, 19).run();
        // The pager gets the fragment's adapter, and the adapter shares the fragment's menu
        // presenter.
        assertSame(fragment.pagerAdapter, fragment.binding.viewPager.getAdapter());
        assertSame(fragment.menuPresenter, fragment.pagerAdapter.menuPresenter);
        // The tab strip's first child holds one TextView per tab.
        ViewGroup tabs = (ViewGroup) fragment.binding.tabLayout.getChildAt(0);
        assertEquals("Burgers", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Sides", ((TextView) tabs.getChildAt(1)).getText().toString());
    }

    @Test
    public void case20CollapsesTheOrderTypePanel() {
        OrderTypeFragment fragment = attach(new OrderTypeFragment());
        // Expanded first, so the change is observable: the panel's second child ends GONE.
        fragment.binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        new c_2(fragment, 20).run();
        assertEquals(View.GONE, fragment.binding.slidingPanel.getChildAt(1).getVisibility());
    }

    @Test
    public void case21RunsThePaymentWork() {
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        activity.deferred.add(() -> log.add("pay"));
        // Same shape as case 7: queued deferred work runs when the case runs.
        new c_2(activity, 21).run();
        assertEquals(List.of("pay"), log);
    }
}
