// Stands in for the platform's HR login extension that the app implements.
package kd.bos.ext.hr.web.api;

public interface IHrBizLoginService {

    String getRealBizUserId(String bizUserId, String loginType, String value);

    boolean checkUserIdAndPhone(String userId, String phone);

    boolean checkUserIdAndUserNamePassword(String userId, String userName, String password);
}
