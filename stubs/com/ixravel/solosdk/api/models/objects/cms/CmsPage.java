// Stand-in for the SDK's CMS page model: a plain Gson class with a translated title and content.
package com.ixravel.solosdk.api.models.objects.cms;

import com.ixravel.solosdk.api.models.objects.Translated;

public class CmsPage {
    private Attributes attributes = new Attributes();

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        private Translated title = new Translated();
        private Translated content = new Translated();

        public Translated getTitle() {
            return title;
        }

        public Translated getContent() {
            return content;
        }
    }
}
