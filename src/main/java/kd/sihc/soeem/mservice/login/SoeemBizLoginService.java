/*
 * Resolves and checks login identities for evaluators of evaluation tasks. Phone logins (type "1")
 * match a phone number against outsider rows under a task's content entry. User name logins (type
 * "3") match an anonymous account row, optionally narrowed by evaluation body. getRealBizUserId
 * maps the incoming bizUserId to the ID of the matching row. The two check methods compare the
 * supplied credentials with stored values, and the phone check falls back to a tracking entity
 * when no task holds the content entry.
 */
package kd.sihc.soeem.mservice.login;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DBRoute;
import kd.bos.ext.hr.web.api.IHrBizLoginService;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRDBUtil;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hrmp.bes.business.domain.login.LoginBizParamDomainService;

import org.apache.commons.lang3.tuple.Pair;

public class SoeemBizLoginService implements IHrBizLoginService {

    private static final Log LOG = LogFactory.getLog(SoeemBizLoginService.class);

    /**
     * Data-access helpers bound to fixed entity names, shared by all calls.
     */
    private static final HRBaseServiceHelper TRACK_REAL_REPOSITORY = new HRBaseServiceHelper("bes_trackevaluatorreal");

    private static final HRBaseServiceHelper TASK_REPOSITORY = new HRBaseServiceHelper("bes_evaltask");

    private static final HRBaseServiceHelper ANONY_RELATION_REPOSITORY = new HRBaseServiceHelper("bes_evaluatoranonyrela");

    /**
     * 获取真实的bizUserId
     *
     * @param bizUserId  bizUserId
     * @param loginType  loginType 登录类型  1:手机号登录  3用户名密码登录
     * @param value      登录字段  手机号 用户名
     * @return String
     */
    @Override
    public String getRealBizUserId(String bizUserId, String loginType, String value) {
        // An AtomicReference is used so the lambdas below can set the result. It starts as the
        // input, so with no matching row the input comes back unchanged: bizUserId "100" with no
        // matching phone returns "100".
        AtomicReference<String> realBizUserId = new AtomicReference<>(bizUserId);
        // For phone login, bizUserId is a content entry ID. Long.parseLong throws
        // NumberFormatException if it is not numeric.
        if (HRStringUtils.equals(loginType, "1")) {
            DynamicObject evalTaskDO = TASK_REPOSITORY.queryOne("realoutsidersubentry.evalorouttel",
                    new QFilter("contententryentity.id", "=", Long.parseLong(bizUserId)).toArray());
            if (evalTaskDO != null) {
                // A task can hold several content entries, so the one whose ID equals bizUserId is
                // picked again. The first outsider row under it whose phone equals value supplies
                // the new ID.
                evalTaskDO.getDynamicObjectCollection("contententryentity").stream().filter(content -> HRStringUtils.equals(content.getString("id"), bizUserId))
                        .findFirst().flatMap(content -> content.getDynamicObjectCollection("realoutsidersubentry").stream()
                                .filter(entryRow -> HRStringUtils.equals(value, entryRow.getString("evalorouttel")))
                                .findFirst()).ifPresent(entryRowDO -> realBizUserId.set(entryRowDO.getString("id")));
            }
        }
        // Types "1" and "3" are tested separately, and any other type returns bizUserId unchanged.
        if (HRStringUtils.equals(loginType, "3")) {
            // Here bizUserId keys a login parameter record that gives the content entry ID and the
            // evaluation body. The record and the task are dereferenced directly, so both must
            // exist.
            DynamicObject loginBizParamDO = LoginBizParamDomainService.getInstance().queryOne(bizUserId);
            String evalBody = loginBizParamDO.getString("evalbody");
            DynamicObject evalTaskDO = TASK_REPOSITORY.queryOne("evaluatoranonsubentry.accountanon,evaluatoranonsubentry.passwordanon,evaluatoranonsubentry.evalbodynameanon",
                    new QFilter("contententryentity.id", "=", loginBizParamDO.getLong("evalcontentid")).toArray());
            evalTaskDO.getDynamicObjectCollection("contententryentity").stream().filter(content -> HRStringUtils.equals(loginBizParamDO.getString("evalcontentid"), content.getString("id")))
                    .findFirst().flatMap(evalContentDO -> evalContentDO.getDynamicObjectCollection("evaluatoranonsubentry").stream()
                            .filter(entryRow -> {
                                boolean result = true;
                                boolean matchAccountNo = HRStringUtils.equals(entryRow.getString("accountanon"), value);
                                // An empty evalBody or "0" means only the account must match.
                                // Otherwise evalbodynameanon must also equal evalBody: with
                                // evalBody "0", a row whose account equals value is chosen
                                // whatever its body.
                                if (HRStringUtils.isNotEmpty(evalBody) && !HRStringUtils.equals("0", evalBody)) {
                                    result = HRStringUtils.equals(evalBody, entryRow.getString("evalbodynameanon"));
                                }
                                return matchAccountNo && result;
                            })
                            .findFirst()).ifPresent(entryRow -> realBizUserId.set(entryRow.getString("id")));
        }
        return realBizUserId.get();
    }

    /**
     * 校验手机号
     *
     * @param userId     用户Id
     * @param phone      手机号
     * @return boolean
     */
    @Override
    public boolean checkUserIdAndPhone(String userId, String phone) {
        // Only the user ID is logged, and the phone is left out.
        LOG.info("SoeemBizLoginService.checkUserIdAndPhone param userId:{}", userId);
        boolean result = doCheckUserIdAndPhone(userId, phone);
        LOG.info("SoeemBizLoginService.checkUserIdAndPhone result:{}", result);
        return result;
    }

    /**
     * 校验用户名密码
     *
     * @param userId     用户Id
     * @param userName   用户名
     * @param password   密码
     * @return boolean
     */
    @Override
    public boolean checkUserIdAndUserNamePassword(String userId, String userName, String password) {
        // Only the user ID is logged, and the user name and password are left out.
        LOG.info("SoeemBizLoginService.checkUserIdAndUserNamePassword param userId:{}", userId);
        boolean result = doCheckUserIdAndUserNamePassword(userId, userName, password);
        LOG.info("SoeemBizLoginService.checkUserIdAndUserNamePassword result:{}", result);
        return result;
    }

    @SuppressWarnings("unchecked")
    private boolean doCheckUserIdAndPhone(String userId, String phone) {
        // Empty input returns false without any query.
        if (HRStringUtils.isEmpty(userId) || HRStringUtils.isEmpty(phone)) {
            return false;
        }
        // Parsing sits outside the try, so a non-numeric userId throws NumberFormatException to
        // the caller instead of returning false.
        long userIdLong = Long.parseLong(userId);
        try {
            // userId is first treated as a content entry ID on a task.
            DynamicObject evalTaskDO = TASK_REPOSITORY.queryOne("realoutsidersubentry.evalorouttel",
                    new QFilter("contententryentity.id", "=", userIdLong).toArray());
            if (evalTaskDO != null) {
                // If the loaded task lacks the exact content entry, the result is false.
                DynamicObject contentDO = evalTaskDO.getDynamicObjectCollection("contententryentity").stream().filter(content -> userIdLong == content.getLong("id"))
                        .findFirst().orElse(null);
                if (contentDO == null) {
                    return false;
                }
                // True if any outsider row under that entry has the same phone.
                return contentDO.getDynamicObjectCollection("realoutsidersubentry").stream().anyMatch(entryRow ->
                        HRStringUtils.equals(phone, entryRow.getString("evalorouttel")));
            } else {
                // When no task holds the content entry, userId is looked up as an outsider entry
                // ID in the tracking entity.
                DynamicObject dynamicObject = TRACK_REAL_REPOSITORY.queryOne("evalorouttel",
                        new QFilter("evaloutsiderentryid", "=", userIdLong).toArray());
                if (Objects.isNull(dynamicObject)) {
                    return false;
                }
                return HRStringUtils.equals(phone, dynamicObject.getString("evalorouttel"));
            }
        } catch (Exception exception) {
            // Any query failure is logged and reported as a failed check.
            LOG.error("SoeemBizLoginService.checkUserIdAndPhone error: ", exception);
            return false;
        }
    }

    @SuppressWarnings("all")
    private boolean doCheckUserIdAndUserNamePassword(String userId, String userName, String password) {
        try {
            Map<String, Pair<String, String>> map = Maps.newHashMapWithExpectedSize(16);
            // Parameterized SQL on the "hr" route reads the account and password rows for the
            // detail ID. A parse failure here is caught below and rethrown.
            HRDBUtil.query(new DBRoute("hr"), "SELECT T1.fpasswordanon,T1.faccountanon,T1.fdetailid FROM t_bes_evaluatoranon T1 WHERE  T1.fdetailid=?", new Object[]{Long.parseLong(userId)}, (resultSet) -> {
                while (resultSet.next()) {
                    // Rows are keyed by fdetailid as a string, so if several rows share the ID,
                    // the last one read wins.
                    map.put(resultSet.getString("fdetailid"), Pair.of(resultSet.getString("faccountanon"), resultSet.getString("fpasswordanon")));
                }
                return null;
            });
            // The lookup uses userId as given, so it only matches when that text equals the string
            // form of fdetailid read from the database.
            Pair<String, String> pair = map.get(userId);
            if (pair == null) {
                return false;
            } else {
                // Both user name and password must be equal to the stored values.
                return HRStringUtils.equals(pair.getLeft(), userName) && HRStringUtils.equals(pair.getRight(), password);
            }
        } catch (Exception e) {
            // Unlike the phone check, errors here are rethrown after logging rather than turned
            // into false.
            LOG.error("SoeemBizLoginService.doCheckUserIdAndUserNamePassword error: ", e);
            throw e;
        }
    }
}
