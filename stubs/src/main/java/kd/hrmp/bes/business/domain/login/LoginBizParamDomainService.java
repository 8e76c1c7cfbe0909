// Stands in for the evaluation app's login parameters, kept as bes_loginbizparam rows.
package kd.hrmp.bes.business.domain.login;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class LoginBizParamDomainService {

    private final HRBaseServiceHelper repository = new HRBaseServiceHelper("bes_loginbizparam");

    public static LoginBizParamDomainService getInstance() {
        return new LoginBizParamDomainService();
    }

    public DynamicObject queryOne(String bizUserId) {
        return repository.queryOne("evalcontentid,evalbody", new QFilter("id", "=", bizUserId).toArray());
    }
}
