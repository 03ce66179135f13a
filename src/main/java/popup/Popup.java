/*
 * Value equality over id, title and image. hashCode uses the same three fields, so equal popups
 * hash alike in sets and maps. Any field may be null, since Objects.equals and Objects.hash accept
 * null.
 */
package popup;

import java.util.Objects;

/**
 * A popup the server sends (its attributes object); equal popups are the same announcement.
 */
public class Popup {
    private String id;
    private String title;
    private String image;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Popup)) {
            return false;
        }
        Popup other = (Popup) o;
        return Objects.equals(id, other.id) && Objects.equals(title, other.title) && Objects.equals(image, other.image);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, image);
    }
}
