/*
 * Immutable text value whose equality, hash and string form depend only on the wrapped string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextContent extends BaseContent {

    public final String string;

    public TextContent(String str) {
        this.string = str;
    }

    @Override
    public final String toString() {
        return "Text(string=" + this.string + ")";
    }

    @Override
    public final int hashCode() {
        return this.string.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        // Identical references are equal at once. Otherwise the other object must be a TextContent
        // with an equal string, and Intrinsics.areEqual treats two null strings as equal.
        if (this != obj) {
            if (!(obj instanceof TextContent)) {
                return false;
            }
            TextContent textContent = (TextContent) obj;
            if (!Intrinsics.areEqual(this.string, textContent.string)) {
                return false;
            }
        }
        return true;
    }
}
