// Stands in for the evaluation app's message operations, one for each use scene.
package kd.hrmp.bes.common.enums;

import java.util.Arrays;

public enum EvalMsgOpEnum {

    NOTICE(1001L), URGE(1002L);

    private final Long useSceneId;

    EvalMsgOpEnum(Long useSceneId) {
        this.useSceneId = useSceneId;
    }

    public static EvalMsgOpEnum getEnumByUseSceneId(Long useSceneId) {
        return Arrays.stream(values()).filter(op -> op.useSceneId.equals(useSceneId)).findFirst().orElse(null);
    }
}
