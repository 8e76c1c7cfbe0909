// Stands in for the platform's query filter: the value at a dotted path equals the value, as text.
package kd.bos.orm.query;

import java.util.List;
import java.util.Map;

public class QFilter {

    private final String[] path;

    private final String value;

    public QFilter(String property, String compareType, Object value) {
        this.path = property.split("\\.");
        this.value = String.valueOf(value);
    }

    public QFilter[] toArray() {
        return new QFilter[]{this};
    }

    public boolean test(Object node, int depth) {
        if (node instanceof List<?> rows) {
            return rows.stream().anyMatch(row -> test(row, depth));
        }
        if (depth == path.length) {
            return value.equals(String.valueOf(node));
        }
        return node instanceof Map<?, ?> row && test(row.get(path[depth]), depth + 1);
    }
}
