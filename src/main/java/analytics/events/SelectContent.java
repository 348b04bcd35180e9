/*
 * Immutable record of a content selection, holding an optional content type plus a required item
 * id and item name, with value equality over all three fields. equals and hashCode both take the
 * fields in the order contentType, itemId, itemName.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class SelectContent implements AnalyticsEvent {
    public final String contentType;
    public final String itemId;
    public final String itemName;

    public SelectContent(String contentType, String itemId, String itemName) {
        // Both identifiers are rejected when null; contentType is not checked.
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        this.contentType = contentType;
        this.itemId = itemId;
        this.itemName = itemName;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final String getItemId() {
        return this.itemId;
    }

    public final String getItemName() {
        return this.itemName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectContent)) {
            return false;
        }
        SelectContent selectContent = (SelectContent) other;
        return Intrinsics.areEqual(this.contentType, selectContent.contentType) && Intrinsics.areEqual(this.itemId, selectContent.itemId) && Intrinsics.areEqual(this.itemName, selectContent.itemName);
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes as ((c*31)+i)*31+n, where a null content type counts as 0. For
        // example, with c=0 the result is i*31+n.
        return ((((this.contentType == null ? 0 : this.contentType.hashCode()) * 31) + this.itemId.hashCode()) * 31) + this.itemName.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectContent(contentType=" + this.contentType + ", itemId=" + this.itemId + ", itemName=" + this.itemName + ')';
    }
}
