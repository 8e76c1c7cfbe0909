// Stands in for the platform's entity repository; an entity's rows are kept in stubs/data/<entity>.json.
package kd.hr.hbp.business.servicehelper;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import tools.jackson.core.type.TypeReference;
import tools.jackson.databind.json.JsonMapper;

public class HRBaseServiceHelper {

    private static final JsonMapper MAPPER = new JsonMapper();

    private final String entity;

    public HRBaseServiceHelper(String entity) {
        this.entity = entity;
    }

    /**
     * selectFields is ignored and the whole row comes back; the platform loads only listed fields.
     */
    public DynamicObject queryOne(String selectFields, QFilter[] filters) {
        List<Map<String, Object>> rows = MAPPER.readValue(new File("stubs/data/" + entity + ".json"), new TypeReference<>() {
        });
        return rows.stream().filter(row -> Arrays.stream(filters).allMatch(filter -> filter.test(row, 0)))
                .findFirst().map(DynamicObject::new).orElse(null);
    }
}
