// Stands in for the platform's data entity: one stored row.
package kd.bos.dataentity.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DynamicObject extends LinkedHashMap<String, Object> {

    public DynamicObject(Map<String, Object> row) {
        super(row);
    }

    public String getString(String field) {
        return Objects.toString(get(field), null);
    }

    public long getLong(String field) {
        return Long.parseLong(getString(field));
    }

    /**
     * Each call gives fresh unmodifiable copies; the platform's collection is live and editable.
     */
    @SuppressWarnings("unchecked")
    public List<DynamicObject> getDynamicObjectCollection(String entry) {
        return ((List<Map<String, Object>>) getOrDefault(entry, List.of())).stream().map(DynamicObject::new).toList();
    }
}
