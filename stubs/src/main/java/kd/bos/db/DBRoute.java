// Stands in for the platform's database route: the key of the database to query.
package kd.bos.db;

public record DBRoute(String routeKey) {
}
