// Stand-in for Glide's DataSource: where a loaded image came from (here always this device).
package com.bumptech.glide.load;

public enum DataSource {
    /**
     * Only LOCAL exists here, while Glide's enum also names remote, disk-cache and memory-cache
     * sources.
     */
    LOCAL
}
