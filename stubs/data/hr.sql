CREATE TABLE t_bes_evaluatoranon (fdetailid BIGINT PRIMARY KEY, faccountanon VARCHAR(64), fpasswordanon VARCHAR(64));
INSERT INTO t_bes_evaluatoranon VALUES (113, 'anon01', 'pw113'), (114, 'anon01', 'pw114'), (212, 'anon02', 'pw212');
