// Stand-in for androidx.navigation.NavInflater: reads a graph from res/xml (navigation, fragment with android:id and android:name, action with android:id and app:destination).
package androidx.navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class NavInflater {
    private static final List<String> NODES = Arrays.asList("navigation", "fragment");
    private final Context context;

    public NavInflater(Context context) {
        this.context = context;
    }

    public NavGraph inflate(int graphResId) {
        ArrayDeque<NavDestination> open = new ArrayDeque<>();
        NavGraph root = null;
        try (XmlResourceParser parser = context.getResources().getXml(graphResId)) {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                String tag = parser.getName();
                // Other tags, such as argument, deepLink, include, or an action's popUpTo, are
                // skipped here, while the library reads them into the graph.
                if (event == XmlPullParser.END_TAG && NODES.contains(tag)) {
                    open.pop();
                } else if (event == XmlPullParser.START_TAG && tag.equals("action")) {
                    int target = reference(parser, "destination");
                    open.peek().actions.put(reference(parser, "id"), new NavAction(target == 0 ? null : target));
                } else if (event == XmlPullParser.START_TAG && NODES.contains(tag)) {
                    NavDestination node;
                    if (tag.equals("navigation")) {
                        NavGraph graph = new NavGraph(reference(parser, "id"));
                        graph.setStartDestination(reference(parser, "startDestination"));
                        root = root == null ? graph : root;
                        node = graph;
                    } else {
                        // The name is used as written, while the library's fragment navigator puts
                        // the package name before a name that starts with a dot.
                        node = new NavDestination(reference(parser, "id"), text(parser, "name"));
                    }
                    if (!open.isEmpty()) {
                        ((NavGraph) open.peek()).addDestination(node);
                    }
                    open.push(node);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Cannot read navigation graph " + graphResId, e);
        }
        return root;
    }

    private static int reference(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) {
                return parser.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    private static String text(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }
}
