/*
 * Declares one lookup that returns a map of named values for an evaluator ID.
 */
package kd.sihc.soeem.mservice.api;

import java.util.Map;

/**
 * 评估单评核人员信息
 */
public interface IEvalTaskEvaluatorInfoService {

    Map<String, Object> getEvaluatorDepempModelIds(Long evaluator);

}
