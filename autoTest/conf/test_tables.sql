-- The tables and procedure that TestCommon, TestGetTables and TestGetColumns use; stubs/mariadb.sh
-- loads this file into v_test_mysql_fqh and v_ll_oracle, emptying what an earlier run left.
DROP TABLE IF EXISTS insert_tab;
CREATE TABLE insert_tab (
    id            INT,
    name          VARCHAR(100),
    desc_col      VARCHAR(100),
    clob_col      LONGTEXT,
    blob_col      LONGBLOB,
    date_col      DATE,
    timestamp_col DATETIME(3),
    float_col     FLOAT,
    double_col    DOUBLE,
    bits_col      BIT(6),
    bit_col       BIT(1)
);

DROP TABLE IF EXISTS test_id_name;
CREATE TABLE test_id_name (
    id       INT AUTO_INCREMENT PRIMARY KEY,
    name     VARCHAR(100),
    text     VARCHAR(100),
    img_base VARCHAR(100)
);
INSERT INTO test_id_name (id, name) VALUES (100, 'Aaron'), (101, 'Bob');

DROP TABLE IF EXISTS t_emm_big_content;
CREATE TABLE t_emm_big_content (
    bigContent LONGTEXT
);
INSERT INTO t_emm_big_content (bigContent) VALUES (REPEAT('a', 102400));

DROP TABLE IF EXISTS T_EMM_USERINFO;
CREATE TABLE T_EMM_USERINFO (
    cancleTime DATETIME, code VARCHAR(100), createTime DATETIME, createUser VARCHAR(100),
    email VARCHAR(100), forgetTime DATETIME, forgetUUID VARCHAR(100), ipAddress VARCHAR(100),
    isBatch VARCHAR(100), lastCheckTime DATETIME, lastInviteTime DATETIME, lastOnlineTime DATETIME,
    loginName VARCHAR(100), manageRange VARCHAR(100), onlineStatus VARCHAR(100), phone VARCHAR(100),
    updateTime DATETIME, useDeviceNum VARCHAR(100), userName VARCHAR(100), userRole VARCHAR(100),
    userSex VARCHAR(100), userStatus VARCHAR(100)
);

DROP TABLE IF EXISTS new_table;
DROP PROCEDURE IF EXISTS proc2;
DROP PROCEDURE IF EXISTS proc_test;
DROP PROCEDURE IF EXISTS test_wasnull_2;
CREATE PROCEDURE test_wasnull_2(IN in_value INT, OUT out_value INT) SET out_value = in_value;
