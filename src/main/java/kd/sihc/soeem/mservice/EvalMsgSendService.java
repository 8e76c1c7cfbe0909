/*
 * Sends evaluation-task messages for one application scene. Incomplete input is rejected first.
 * Otherwise the scene ID is used to build a scene-to-field map, and the task IDs, the operation
 * type resolved from the scene ID, that map and the source go to the shared message domain
 * service. Its result map is returned.
 */
package kd.sihc.soeem.mservice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hrmp.bes.business.domain.msg.BesEvalMsgSendDomainService;
import kd.hrmp.bes.common.enums.EvalMsgOpEnum;
import kd.sihc.soeem.business.domain.msg.EvalMsgSendDomainService;
import kd.sihc.soeem.mservice.api.IEvalMsgSendService;

/**
 * 评估单消息发送
 */
public class EvalMsgSendService implements IEvalMsgSendService {

    private static final Log log = LogFactory.getLog(EvalMsgSendService.class);
    /**
     * Both domain services are created once when the class loads and are shared by every call.
     */
    private static final BesEvalMsgSendDomainService besEvalMsgSendDomainService = new BesEvalMsgSendDomainService();
    private static final EvalMsgSendDomainService evalMsgSendDomainService = new EvalMsgSendDomainService();

    /**
     * 发送消息
     *
     * @param taskIds    评估任务ID
     * @param useSceneId 应用场景
     * @param source     消息来源
     * @return Map
     */
    @Override
    public Map<String, Object> send(List<Long> taskIds, Long useSceneId, String source) {
        log.info("EvalMsgSendService send taskIds ：{} useSceneId ：{} source ：{}", taskIds, useSceneId, source);
        // A null or empty argument returns null rather than an empty map, so callers must check
        // for null.
        if (Objects.isNull(taskIds) || taskIds.size() == 0 || Objects.isNull(useSceneId) || HRStringUtils.isEmpty(source)) {
            return null;
        }
        // constructSceneFieldMap takes a list, so the single scene ID is wrapped in one.
        List<Long> useSceneIds = new ArrayList<>(10);
        useSceneIds.add(useSceneId);
        Map<String, Map<String, String>> scene2SceneFieldMap = evalMsgSendDomainService.constructSceneFieldMap(useSceneIds);
        return besEvalMsgSendDomainService.send(taskIds, EvalMsgOpEnum.getEnumByUseSceneId(useSceneId), scene2SceneFieldMap, source);
    }

}
