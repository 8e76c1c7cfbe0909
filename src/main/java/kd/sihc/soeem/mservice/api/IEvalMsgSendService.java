/*
 * Declares sending for a list of task IDs under one use scene.
 */
package kd.sihc.soeem.mservice.api;

import java.util.List;
import java.util.Map;

/**
 * 评估单消息发送
 */
public interface IEvalMsgSendService {

    Map<String, Object> send(List<Long> taskIds, Long useSceneId, String source);

}
