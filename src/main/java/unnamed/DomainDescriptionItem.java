/*
 * Value object that adds a domain, a description and details on top of zb9, which it constructs
 * with the fixed string "----". Equality and hashing cover all three strings and accept nulls.
 */
package unnamed;

import java.util.Objects;

public final class DomainDescriptionItem extends zb9 {
    public final String domain;
    public final String description;
    public final String details;

    public DomainDescriptionItem(String domain, String description, String details) {
        super("----");
        this.domain = domain;
        this.description = description;
        this.details = details;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;
        DomainDescriptionItem that = (DomainDescriptionItem) other;
        return Objects.equals(description, that.description) &&
                Objects.equals(domain, that.domain) &&
                Objects.equals(details, that.details);
    }

    @Override
    public int hashCode() {
        // Nulls count as 0, so all-null fields give 17 × 31³ = 506447.
        int result = 17;
        result = 31 * result + (domain != null ? domain.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (details != null ? details.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // details is left out of the text, although equals compares it.
        return a + ": domain=" + domain + ", description=" + description;
    }
}
