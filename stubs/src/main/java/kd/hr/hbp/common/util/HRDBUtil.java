// Stands in for the platform's database access: an in-memory H2 database loaded from stubs/data/<routeKey>.sql.
package kd.hr.hbp.common.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import kd.bos.db.DBRoute;
import kd.bos.db.ResultSetHandler;

public class HRDBUtil {

    public static <T> T query(DBRoute route, String sql, Object[] params, ResultSetHandler<T> handler) {
        String url = "jdbc:h2:mem:" + route.routeKey() + ";INIT=RUNSCRIPT FROM 'stubs/data/" + route.routeKey() + ".sql'";
        try (Connection connection = DriverManager.getConnection(url);
             PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                statement.setObject(i + 1, params[i]);
            }
            try (ResultSet resultSet = statement.executeQuery()) {
                return handler.handle(resultSet);
            }
        } catch (Exception exception) {
            throw new IllegalStateException(exception);
        }
    }
}
