/*
 * Turns use scene IDs into a map from each ID, as text, to that scene's message field keys and the
 * evaluation task fields that fill them. The pairs are read from the scene's field entry rows in
 * soeem_usescene, with one query per ID.
 */
package kd.sihc.soeem.business.domain.msg;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

/**
 * 评估单消息场景字段
 */
public class EvalMsgSendDomainService {

    private static final HRBaseServiceHelper USE_SCENE_REPOSITORY = new HRBaseServiceHelper("soeem_usescene");

    /**
     * 构造应用场景的消息字段
     *
     * @param useSceneIds 应用场景ID
     * @return Map 场景ID -> (消息字段 -> 评估任务字段)
     */
    public Map<String, Map<String, String>> constructSceneFieldMap(List<Long> useSceneIds) {
        Map<String, Map<String, String>> scene2SceneFieldMap = new HashMap<>(16);
        for (Long useSceneId : useSceneIds) {
            Map<String, String> sceneFieldMap = new HashMap<>(16);
            DynamicObject useSceneDO = USE_SCENE_REPOSITORY.queryOne("fieldentry.fieldkey,fieldentry.taskfield",
                    new QFilter("id", "=", useSceneId).toArray());
            // An ID with no stored scene still gets an entry, holding an empty map.
            if (useSceneDO != null) {
                // If two rows share a fieldkey, the later row's task field wins.
                useSceneDO.getDynamicObjectCollection("fieldentry").forEach(fieldDO ->
                        sceneFieldMap.put(fieldDO.getString("fieldkey"), fieldDO.getString("taskfield")));
            }
            // Keys are text, so 1001L becomes "1001"; a repeated ID replaces its earlier entry.
            scene2SceneFieldMap.put(String.valueOf(useSceneId), sceneFieldMap);
        }
        return scene2SceneFieldMap;
    }

}
