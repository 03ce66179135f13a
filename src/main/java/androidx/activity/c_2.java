/*
 * Runs one of many unrelated deferred actions through a single Runnable. The constructor stores an
 * integer case and a target object, and run switches on that case, casting the target to the type
 * the case expects and acting on it. The actions include menu and back-press handling, emoji font
 * loading, profile writing, stream restarts, writing a queue to shared preferences, sign-out and
 * fragment UI updates. Exactly two cases hand off to private helpers: case 12 to b, which writes
 * the queue, and case 5 to a, which never returns.
 */
package androidx.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.View;

import androidx.emoji2.text.n_2;
import androidx.profileinstaller.ProfileInstaller;

import adapter.MenuPagerAdapter;

import async.TaskQueue;

import app.cache.AppCache;
import app.cache.CustomerSession;

import checks.Assertions;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.history.views.OrderFragment;
import com.ixravel.loyalty.LoyaltyActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import config.AppConfig;

import databinding.MainView;
import databinding.NewMenuBinding;
import databinding.OrderTypeBinding;

import dispatch.DispatchRunnable;

import emojidata.EmojiMetadataList;

import executors.DirectExecutor;

import fonts.FontResult;

import functions.Listener;

import java.nio.ByteBuffer;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import login.SocialLoginManager;

import messaging.IntentServiceConnection;
import messaging.SharedPrefsQueue;

import persistence.SchemaMigrator;
import persistence.WorkerHolder;

import presenter.MenuPresenter;

import signin.SignInClient;

import store.LocalStore;

import stream.BaseStream;
import stream.StreamState;

import tasks.TaskRunner;

import typeface.FontFiles;
import typeface.TypefaceBuilder;

import widgets.StateHandlers;
import widgets.StateHost;

/**
 * Runnable whose body is chosen by {@code caseId}; {@code target} holds the captured target.
 */
public final class c_2 implements Runnable {
    /**
     * Set once at construction, so a given instance always performs the same action each time run
     * is called.
     */
    public final int caseId;
    /**
     * Kept untyped so one class can serve every case. Each case casts it, and some cases
     * null-check it through Intrinsics while others dereference it directly.
     */
    public final Object target;

    /**
     * caseId picks the case that run executes, and target must have the type that case casts it to, or run
     * throws ClassCastException.
     */
    public c_2(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Any caseId without its own case, including 7, falls to the default and treats target as a
        // PreMadeStep1Activity.
        switch (this.caseId) {
            case 0:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 1:
                ComponentActivity.f_2 runnableHolder = (ComponentActivity.f_2) this.target;
                Runnable runnable = runnableHolder.r;
                // r runs at most once per holder, because it is cleared right after running, and a
                // second run finds null and does nothing. The field is not cleared if r throws.
                if (runnable != null) {
                    runnable.run();
                    runnableHolder.r = null;
                    return;
                }
                return;
            case 2:
                ((OnBackPressedDispatcher) this.target).onBackPressed();
                return;
            case 3:
                // Builds the emoji typeface and metadata, then reports the outcome to the pending callback.
                androidx.emoji2.text.k_2.b_2 loader = (androidx.emoji2.text.k_2.b_2) this.target;
                // h is read while holding d, the same lock the success and failure branches take
                // later. If h is already null, nothing is fetched and neither branch runs.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    FontResult font = loader.d();
                    int resultCode = font.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.d) {}
                    }
                    // Any nonzero resultCode, including 2, throws here. The outer catch then
                    // reports the error through h's a method and still calls b.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    n_2 metadataRepo;
                    // Each trace section begun below is ended exactly once on every path; on an
                    // inner failure the inner catch ends one section and the outer catch ends the
                    // other.
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        androidx.emoji2.text.k_2.a_2 helper = loader.c;
                        Context context = loader.a;
                        // If c is null, this throws NullPointerException into the outer catch, so
                        // the failure is reported the same way as a bad font result.
                        Objects.requireNonNull(helper);
                        FontResult[] fonts = {font};
                        Typeface typeface = TypefaceBuilder.impl.createFromFonts(context, fonts, 0);
                        ByteBuffer buffer = FontFiles.mapToBuffer(loader.a, font.uri);
                        // Both the mapped buffer and the typeface are passed to the n_2
                        // constructor, so either one failing stops the work before metadata is
                        // parsed.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            EmojiMetadataList metadata = androidx.emoji2.text.m_2.a(buffer);
                            metadataRepo = new n_2(typeface, metadata);
                        } catch (Throwable innerError) {
                            Trace.endSection();
                            throw innerError;
                        }
                        Trace.endSection();
                    } catch (Throwable outerError) {
                        Trace.endSection();
                        throw outerError;
                    }
                    Trace.endSection();
                    // h is read again under d because it may have been cleared since the first
                    // check. If it is now null, the built repository is dropped, but b still runs.
                    synchronized (loader.d) {
                        androidx.emoji2.text.e_2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.b(metadataRepo);
                        }
                    }
                    // b is called on both the success path and the failure path, each time after
                    // the lock on d has been released.
                    loader.b();
                } catch (Throwable error) {
                    synchronized (loader.d) {
                        androidx.emoji2.text.e_2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.a(error);
                        }
                    }
                    loader.b();
                }
                return;
            case 4:
                ProfileInstaller.writeProfile((Context) this.target, DirectExecutor.INSTANCE, ProfileInstaller.a, false);
                return;
            case 5:
                // The throw null after a is never reached, since a always throws. It keeps this
                // case from falling through into case 6.
                a();
                throw null;
            case 6:
                TaskRunner runner = (TaskRunner) this.target;
                // The work is not done on this thread. A DispatchRunnable with case 2 for this
                // runner is handed to the runner's executor, which decides when and where it runs.
                runner.executor.execute(new DispatchRunnable(runner, 2));
                return;
            case 8:
                ((WorkerHolder) this.target).worker.start();
                return;
            case 9:
                ((SchemaMigrator) this.target).db.execSQL("CREATE TABLE data_migrations (migration_name TEXT, PRIMARY KEY (migration_name))");
                return;
            case 10:
                BaseStream stream = (BaseStream) this.target;
                // The state is checked before it is overwritten with Initial, so the message
                // reports the state actually found. start then runs from Initial, and the second
                // check asks isStarted to confirm it.
                Assertions.check(stream.state == StreamState.Backoff, "State should still be backoff but was %s", stream.state);
                stream.state = StreamState.Initial;
                stream.start();
                Assertions.check(stream.isStarted(), "Stream should have started");
                return;
            case 11:
                TaskQueue.DelayedTask delayedTask = (TaskQueue.DelayedTask) this.target;
                // verifyThread runs before any field of the task is read. A null future skips the
                // task entirely. markDone comes before task.run, so the task is already marked
                // done if run throws.
                delayedTask.queue.verifyThread();
                if (delayedTask.future != null) {
                    delayedTask.markDone();
                    delayedTask.task.run();
                    return;
                }
                return;
            case 12:
                b();
                return;
            case 13:
                IntentServiceConnection.BindRequest request = (IntentServiceConnection.BindRequest) this.target;
                // Only warns and then finishes the request. The message includes the intent's
                // action, and finish is called whether or not the intent's processing completed.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " App may get closed.");
                request.finish();
                return;
            case 14:
                StateHost host = (StateHost) this.target;
                StateHandlers handlers = host.stateHandlers;
                boolean active = host.active;
                // active is read once into a local, so both handlers receive the same value.
                handlers.primaryHandler.setActive(active);
                handlers.secondaryHandler.setActive(active);
                return;
            case 15:
                EditProfileActivity editProfileActivity = (EditProfileActivity) this.target;
                // Sign-out covers both paths: first the social login manager, then a SignInClient
                // built from DEFAULT_SIGN_IN plus an ID-token request for the app's client ID and
                // an email request.
                SocialLoginManager.getInstance().logOut();
                GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
                builder.requestIdToken(AppConfig.getClientId(editProfileActivity));
                builder.requestEmail();
                GoogleSignInOptions options = builder.build();
                new SignInClient(editProfileActivity, options).signOut();
                // The cart, the local store and the current customer are cleared before the auth
                // screen starts, so AuthActivity opens with no customer set.
                AppCache.getInstance().clearCart();
                LocalStore.INSTANCE.clear();
                CustomerSession.INSTANCE.setCustomer(null);
                Intent intent = new Intent(editProfileActivity, AuthActivity.class);
                // from_delete is set to true for AuthActivity to read. finish then removes this
                // profile screen after the new one is started.
                intent.putExtra("from_delete", true);
                editProfileActivity.startActivity(intent);
                editProfileActivity.finish();
                return;
            case 16:
                Listener listener = (Listener) this.target;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                // This case always passes true and has no path that passes false.
                listener.invoke(Boolean.TRUE);
                return;
            case 17:
                OrderFragment orderFragment = (OrderFragment) this.target;
                Intrinsics.checkNotNullParameter(orderFragment, "this$0");
                MainView mainView = orderFragment.binding;
                if (mainView != null) {
                    // GONE hides the loading view so it takes no layout space; a
                    // null binding throws instead.
                    mainView.loadingView.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 18:
                LoyaltyActivity.DelayedUiTask uiTask = (LoyaltyActivity.DelayedUiTask) this.target;
                // Blocks the calling thread for 200 ms before posting an h_2 built with case 14 to
                // the owner's UI thread, so running this on the main thread would stall the UI.
                SystemClock.sleep(200);
                uiTask.owner.runOnUiThread(new h_2(uiTask, 14));
                return;
            case 19:
                NewMenuFragment newMenuFragment = (NewMenuFragment) this.target;
                Intrinsics.checkNotNullParameter(newMenuFragment, "this$0");
                try {
                    NewMenuBinding menuBinding = newMenuFragment.binding;
                    if (menuBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Any failure here, including a missing binding, is printed and ignored, so
                    // the second block below still tries to set the adapter again.
                    menuBinding.viewPager.setAdapter(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Nothing is set when the fragment has no activity. checkNotNull throws on a
                    // null pagerAdapter, and the uninitialized-property calls throw on a missing
                    // presenter or binding. All of these are Exceptions, so the catch below prints
                    // them and returns.
                    if (newMenuFragment.getActivity() != null) {
                        MenuPagerAdapter pagerAdapter = newMenuFragment.pagerAdapter;
                        Intrinsics.checkNotNull(pagerAdapter);
                        MenuPresenter presenter = newMenuFragment.menuPresenter;
                        if (presenter != null) {
                            // The presenter is assigned to the adapter before setAdapter, so the
                            // pager never holds this adapter without a presenter.
                            pagerAdapter.menuPresenter = presenter;
                            NewMenuBinding adapterBinding = newMenuFragment.binding;
                            if (adapterBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            adapterBinding.viewPager.setAdapter(newMenuFragment.pagerAdapter);
                            NewMenuBinding tabsBinding = newMenuFragment.binding;
                            if (tabsBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The mediator is attached only after the adapter is set. It pairs the
                            // tab layout with the pager, using a w_2 built with case 19 for this
                            // fragment.
                            new TabLayoutMediator(tabsBinding.tabLayout, tabsBinding.viewPager, new androidx.fragment.app.w_2(newMenuFragment, 19)).attach();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                        throw null;
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 20:
                OrderTypeFragment orderTypeFragment = (OrderTypeFragment) this.target;
                Intrinsics.checkNotNullParameter(orderTypeFragment, "this$0");
                OrderTypeBinding orderTypeBinding = orderTypeFragment.binding;
                if (orderTypeBinding != null) {
                    // A null binding throws instead, and this case does not catch the exception.
                    orderTypeBinding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 21:
                PaymentActivity.runDeferred((PaymentActivity) this.target);
                return;
            default:
                PreMadeStep1Activity preMadeStep1Activity = (PreMadeStep1Activity) this.target;
                preMadeStep1Activity.runDeferred();
                return;
        }
    }

    // Writes every queued entry, each followed by the separator, under the queue's key.
    private final void b() {
        SharedPrefsQueue prefsQueue = (SharedPrefsQueue) this.target;
        // The queue's own lock is held while iterating and committing, so other code that
        // synchronizes on the queue cannot change it mid-write. For items a and b with separator
        // "," the stored string is "a,b,", ending with the separator. An empty queue stores an
        // empty string.
        synchronized (prefsQueue.queue) {
            SharedPreferences.Editor editor = prefsQueue.prefs.edit();
            String key = prefsQueue.key;
            StringBuilder builder = new StringBuilder();
            for (String item : prefsQueue.queue) {
                builder.append(item);
                builder.append(prefsQueue.separator);
            }
            // commit writes synchronously on this thread while the lock is still held, and its
            // boolean result is ignored.
            editor.putString(key, builder.toString()).commit();
        }
    }

    // Never completes normally.
    private final void a() {
        // A null target makes requireNonNull throw first. Otherwise checkNotNullParameter throws
        // on its null argument, so the throw below is never reached.
        Objects.requireNonNull(target);
        Intrinsics.checkNotNullParameter(null, "this$0");
        throw null;
    }
}
