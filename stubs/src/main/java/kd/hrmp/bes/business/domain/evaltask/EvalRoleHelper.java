// Stands in for the evaluation app's evaluator roles, kept as bes_evaluator rows.
package kd.hrmp.bes.business.domain.evaltask;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class EvalRoleHelper {

    private static final HRBaseServiceHelper EVALUATOR_REPOSITORY = new HRBaseServiceHelper("bes_evaluator");

    public static Map<String, Object> getEvaluatorInfo(Long evaluator) {
        DynamicObject evaluatorDO = EVALUATOR_REPOSITORY.queryOne("depemp,employee,person", new QFilter("id", "=", evaluator).toArray());
        return evaluatorDO == null ? new HashMap<>() : evaluatorDO;
    }
}
