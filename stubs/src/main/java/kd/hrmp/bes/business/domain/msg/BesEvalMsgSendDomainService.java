// Stands in for the evaluation app's message sending; logs each message in place of the message centre.
package kd.hrmp.bes.business.domain.msg;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hrmp.bes.common.enums.EvalMsgOpEnum;

public class BesEvalMsgSendDomainService {

    private static final Log LOG = LogFactory.getLog(BesEvalMsgSendDomainService.class);

    private static final HRBaseServiceHelper TASK_REPOSITORY = new HRBaseServiceHelper("bes_evaltask");

    public Map<String, Object> send(List<Long> taskIds, EvalMsgOpEnum op, Map<String, Map<String, String>> scene2SceneFieldMap, String source) {
        Map<String, Object> messages = new LinkedHashMap<>();
        for (Long taskId : taskIds) {
            DynamicObject taskDO = TASK_REPOSITORY.queryOne("*", new QFilter("id", "=", taskId).toArray());
            if (taskDO == null) {
                continue;
            }
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("op", String.valueOf(op));
            message.put("source", source);
            scene2SceneFieldMap.values().forEach(fieldMap -> fieldMap.forEach((fieldKey, taskField) -> message.put(fieldKey, taskDO.get(taskField))));
            LOG.info("message of task {}: {}", taskId, message);
            messages.put(String.valueOf(taskId), message);
        }
        return messages;
    }
}
