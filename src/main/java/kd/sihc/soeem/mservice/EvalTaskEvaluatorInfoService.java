/*
 * Looks up an evaluator's details by passing the evaluator ID straight to
 * EvalRoleHelper.getEvaluatorInfo and returning its map unchanged.
 */
package kd.sihc.soeem.mservice;

import java.util.Map;

import kd.hrmp.bes.business.domain.evaltask.EvalRoleHelper;
import kd.sihc.soeem.mservice.api.IEvalTaskEvaluatorInfoService;

/**
 * 评估单评核人员信息
 */
public class EvalTaskEvaluatorInfoService implements IEvalTaskEvaluatorInfoService {

    public Map<String, Object> getEvaluatorDepempModelIds(Long evaluator) {
        return EvalRoleHelper.getEvaluatorInfo(evaluator);
    }

}
