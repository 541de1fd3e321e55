// Stand-in for LitePal (not served by Maven Central): a query built by LitePal.where.
package org.litepal;

import java.util.List;

public class FluentQuery {
    private final String[] conditions;
    private int limit = -1;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    /** The matching rows in insertion order, as a java.util.ArrayList. */
    public <T> List<T> find(Class<T> type) {
        return LitePal.find(type, conditions, limit);
    }
}
