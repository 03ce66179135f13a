/*
 * Collects the names of the cached menu categories once, in the constructor, and sorts them in
 * natural String order, which places upper case before lower case.
 */
package presenter;

import android.util.Pair;

import app.cache.AppCache;

import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The menu screen's presenter: the names of the cached menu categories, sorted.
 */
public class MenuPresenter {
    public final List<String> categories = new ArrayList<>();

    public MenuPresenter(AppCache cache) {
        // Only the category in each pair is read; the paired Set is ignored, and duplicate names
        // stay duplicated.
        for (Pair<MenuCategory, Set<String>> entry : cache.getMenuCategories().values()) {
            categories.add(entry.first.getName());
        }
        Collections.sort(categories);
    }
}
