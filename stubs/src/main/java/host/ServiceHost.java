// Stands in for the platform calling the services: a call and its arguments in, the result printed.
package host;

import java.util.Arrays;

import kd.bos.ext.hr.web.api.IHrBizLoginService;
import kd.sihc.soeem.mservice.EvalMsgSendService;
import kd.sihc.soeem.mservice.EvalTaskEvaluatorInfoService;
import kd.sihc.soeem.mservice.login.SoeemBizLoginService;

public class ServiceHost {

    public static void main(String[] args) {
        IHrBizLoginService loginService = new SoeemBizLoginService();
        Object result = switch (args[0]) {
            case "realBizUserId" -> loginService.getRealBizUserId(args[1], args[2], args[3]);
            case "checkPhone" -> loginService.checkUserIdAndPhone(args[1], args[2]);
            case "checkPassword" -> loginService.checkUserIdAndUserNamePassword(args[1], args[2], args[3]);
            case "send" -> new EvalMsgSendService().send(Arrays.stream(args[1].split(",")).map(Long::valueOf).toList(), Long.valueOf(args[2]), args[3]);
            case "evaluator" -> new EvalTaskEvaluatorInfoService().getEvaluatorDepempModelIds(Long.valueOf(args[1]));
            default -> throw new IllegalArgumentException("unknown call: " + args[0]);
        };
        System.out.println(result);
    }
}
