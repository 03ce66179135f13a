// Stand-in for androidx.navigation.NavController: walks the graph by action or destination id, keeps the back stack and swaps each destination's fragment into the host container.
package androidx.navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class NavController {
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
    }

    private static final class Entry {
        final NavDestination destination;
        final Bundle arguments;
        final Fragment fragment;

        Entry(NavDestination destination, Bundle arguments, Fragment fragment) {
            this.destination = destination;
            this.arguments = arguments;
            this.fragment = fragment;
        }
    }

    private final Context context;
    private final FragmentManager fragmentManager;
    private final ViewGroup container;
    private final List<Entry> backStack = new ArrayList<>();
    private final List<OnDestinationChangedListener> listeners = new ArrayList<>();
    private NavGraph graph;

    /** Fragments of destinations go into container through fragmentManager. */
    public NavController(Context context, FragmentManager fragmentManager, ViewGroup container) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.container = container;
    }

    public NavInflater getNavInflater() {
        return new NavInflater(context);
    }

    /** Replaces the back stack with the graph's start destination, which gets startArguments. */
    public void setGraph(NavGraph graph, Bundle startArguments) {
        while (!backStack.isEmpty()) {
            fragmentManager.remove(backStack.remove(backStack.size() - 1).fragment);
        }
        this.graph = graph;
        open(graph, startArguments);
    }

    public NavDestination getCurrentDestination() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1).destination;
    }

    /** Listeners hear of the current destination at once and of every later change. */
    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.add(listener);
        if (!backStack.isEmpty()) {
            Entry top = backStack.get(backStack.size() - 1);
            listener.onDestinationChanged(this, top.destination, top.arguments);
        }
    }

    public void navigate(NavDirections directions) {
        navigate(directions.getActionId(), directions.getArguments());
    }

    /** resId is an action of the current destination (or its graphs) or a destination id. */
    public void navigate(int resId, Bundle args) {
        NavDestination current = backStack.isEmpty() ? graph : getCurrentDestination();
        NavAction action = current.getAction(resId);
        int destinationId = action == null ? resId : action.getDestinationId() == null ? 0 : action.getDestinationId();
        if (destinationId == 0) {
            throw new IllegalArgumentException("Action " + name(resId) + " has no destination");
        }
        NavGraph scope = current instanceof NavGraph ? (NavGraph) current : current.getParent();
        NavDestination node = destinationId == graph.id ? graph : scope.findNode(destinationId, true);
        if (node == null) {
            throw new IllegalArgumentException("Navigation destination " + name(destinationId)
                    + " is unknown to this NavController");
        }
        open(node, args);
    }

    /** As navigate(resId, args); options are not used. */
    public void navigate(int resId, Bundle args, Object navOptions) {
        // navOptions are not used, while the library applies their pop-up-to, single-top and
        // animation settings.
        navigate(resId, args);
    }

    /** Drops the top destination and shows the one below; the start destination stays. */
    public boolean popBackStack() {
        if (backStack.size() < 2) {
            return false;
        }
        Entry top = backStack.remove(backStack.size() - 1);
        fragmentManager.remove(top.fragment);
        show(backStack.get(backStack.size() - 1));
        return true;
    }

    private void open(NavDestination node, Bundle args) {
        while (node instanceof NavGraph) {
            NavGraph nested = (NavGraph) node;
            node = nested.findNode(nested.startDestinationId, false);
            if (node == null) {
                throw new IllegalArgumentException("No start destination " + name(nested.startDestinationId));
            }
        }
        // No default argument values from the graph are merged in, while the library adds them; a
        // null args gives an empty bundle.
        Bundle arguments = args == null ? new Bundle() : args;
        try {
            Fragment fragment = (Fragment) Class.forName(node.className).getDeclaredConstructor().newInstance();
            fragment.setArguments(arguments);
            if (!backStack.isEmpty()) {
                fragmentManager.remove(backStack.get(backStack.size() - 1).fragment);
            }
            Entry entry = new Entry(node, arguments, fragment);
            backStack.add(entry);
            show(entry);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot open destination " + node.className, e);
        }
    }

    /** As in the library, listeners hear of the new destination before its fragment is made. */
    private void show(Entry entry) {
        for (OnDestinationChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDestinationChanged(this, entry.destination, entry.arguments);
        }
        fragmentManager.add(container, entry.fragment);
    }

    private String name(int id) {
        try {
            return context.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }
}
