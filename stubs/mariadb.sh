#!/usr/bin/env bash
# Stand-in backend for the NDS proxy: the MariaDB server that stubs/NdsServer.java hands SQL on to.
# Installs Debian's mariadb-server if it is missing, starts it, creates the databases
# v_test_mysql_fqh and v_ll_oracle, lets root log in over TCP with the password the programs use,
# and loads autoTest/conf/test_tables.sql into both. Safe to run twice.
set -euo pipefail
cd "$(dirname "$0")/.."

if ! command -v mariadbd >/dev/null 2>&1; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi

# the programs name INSERT_TAB as well as insert_tab
conf=/etc/mysql/mariadb.conf.d/99-nds.cnf
if [ ! -f "$conf" ]; then
    printf '[mysqld]\nlower_case_table_names = 1\n' > "$conf"
    mariadb-admin shutdown >/dev/null 2>&1 || true
fi

if ! mariadb-admin ping --silent >/dev/null 2>&1; then
    mkdir -p /run/mysqld
    chown mysql:mysql /run/mysqld
    (mariadbd-safe --user=mysql >/dev/null 2>&1 &)
    for i in $(seq 60); do
        mariadb-admin ping --silent >/dev/null 2>&1 && break
        sleep 1
    done
fi

mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS v_test_mysql_fqh;
CREATE DATABASE IF NOT EXISTS v_ll_oracle;
ALTER USER root@localhost IDENTIFIED VIA unix_socket OR mysql_native_password USING PASSWORD('<password>');
SQL
for db in v_test_mysql_fqh v_ll_oracle; do
    mariadb "$db" < autoTest/conf/test_tables.sql
done
echo "MariaDB ready on 127.0.0.1:3306"
