/* Stand-in: Glide's DataSource (only named as a parameter type; no constant is used). */
package com.bumptech.glide.load;

public enum DataSource {
}
