// Stand-in for androidx.fragment.app.FragmentManager: adds fragments into container views and moves them through create, view and resume with the host activity.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class FragmentManager {
    final FragmentActivity host;
    private final List<Fragment> added = new ArrayList<>();
    private int state;
    private final Map<String, Bundle> results = new HashMap<>();
    private final Map<String, Fragment> resultOwners = new HashMap<>();
    private final Map<String, Function2<String, Bundle, Unit>> resultListeners = new HashMap<>();

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /** The last added fragment whose container has this id. */
    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment fragment = added.get(i);
            if (fragment.container != null && fragment.container.getId() == id) {
                return fragment;
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    /** Adds the fragment (into container when not null) and brings it to the host's state. */
    public void add(ViewGroup container, Fragment fragment) {
        // The fragment is added at once, while the library adds and removes fragments through a
        // FragmentTransaction that is committed later.
        fragment.manager = this;
        fragment.container = container;
        added.add(fragment);
        moveTo(fragment, state);
    }

    /** Takes the fragment's view out; the instance keeps its created state and can be added again. */
    public void remove(Fragment fragment) {
        // A library remove destroys the fragment when no back stack keeps it. Here the instance
        // only drops to created and never gets onDestroy.
        if (added.remove(fragment)) {
            fragment.performDestroyView();
            fragment.state = Math.min(fragment.state, 1);
        }
    }

    void dispatch(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(added)) {
            if (added.contains(fragment)) {
                moveTo(fragment, newState);
            }
        }
    }

    private void moveTo(Fragment fragment, int target) {
        if (target >= 1 && fragment.state < 1) {
            fragment.state = 1;
            fragment.onCreate(null);
        }
        if (target >= 2 && fragment.state < 2) {
            // Results reach the fragment once its view is made; either step can take the fragment
            // away again (it navigates on), and then it stays created.
            fragment.performCreateView(host.getLayoutInflater());
            if (!added.contains(fragment)) {
                return;
            }
            fragment.state = 2;
            deliverResults();
            if (!added.contains(fragment)) {
                return;
            }
        }
        if (target >= 3 && fragment.state < 3) {
            fragment.state = 3;
            fragment.onResume();
        } else if (target < 3 && fragment.state == 3) {
            fragment.state = 2;
        }
    }

    /** A result waits until the fragment listening for its key has a view. */
    void setFragmentResult(String key, Bundle result) {
        results.put(key, result);
        deliverResults();
    }

    void setFragmentResultListener(String key, Fragment owner, Function2<String, Bundle, Unit> listener) {
        resultOwners.put(key, owner);
        resultListeners.put(key, listener);
        deliverResults();
    }

    void clearFragmentResultListener(String key) {
        resultOwners.remove(key);
        resultListeners.remove(key);
    }

    private void deliverResults() {
        for (String key : new ArrayList<>(results.keySet())) {
            Fragment owner = resultOwners.get(key);
            if (owner != null && owner.state >= 2 && added.contains(owner)) {
                resultListeners.get(key).invoke(key, results.remove(key));
            }
        }
    }
}
