// Stand-in for androidx.fragment.app.FragmentContainerView: a FrameLayout that adds the fragment its android:name names through the host's FragmentManager.
package androidx.fragment.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FragmentContainerView extends FrameLayout {
    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String name = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
        if (name == null) {
            return;
        }
        Context host = context;
        while (!(host instanceof FragmentActivity) && host instanceof ContextWrapper) {
            host = ((ContextWrapper) host).getBaseContext();
        }
        if (!(host instanceof FragmentActivity)) {
            throw new IllegalStateException("FragmentContainerView must be within a FragmentActivity to use android:name=\"" + name + "\"");
        }
        try {
            // Unlike the library, the view needs no id, and the fragment comes from its
            // no-argument constructor rather than a FragmentFactory.
            Fragment fragment = (Fragment) Class.forName(name).getDeclaredConstructor().newInstance();
            ((FragmentActivity) host).getSupportFragmentManager().add(this, fragment);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + name, e);
        }
    }
}
