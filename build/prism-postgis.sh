#!/usr/bin/env bash
# Base de Correctif sur cette machine : PostgreSQL et PostGIS de Debian (paquets postgresql et
# postgresql-15-postgis-3), un cluster "prism" qui ecoute sur le port 2222, la base prism et son
# role prism (le mot de passe du code, PASSWORD), puis src/main/resources/gls/prism.sql (schema et
# evenements d'essai), recharge a chaque appel. En root : le serveur tourne sous l'utilisateur
# postgres. Arret : pg_ctlcluster <version> prism stop.
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=2222
export PGOPTIONS="-c client_min_messages=warning"
exec 9>/tmp/prism-postgis.lock
flock 9
V=$(ls /usr/share/postgresql/*/extension/postgis.control | sed 's#.*/postgresql/\([0-9]*\)/.*#\1#' | sort -n | tail -1)
pg_lsclusters -h | awk '{print $2}' | grep -qx prism || pg_createcluster -p $PORT "$V" prism >/dev/null 9>&-
pg_lsclusters -h | awk '$2 == "prism" {print $4}' | grep -qx online || pg_ctlcluster "$V" prism start 9>&-
admin() { runuser -u postgres --preserve-environment -- psql -X -q -p $PORT -v ON_ERROR_STOP=1 "$@"; }
admin -c "DO \$\$ BEGIN IF NOT EXISTS (SELECT FROM pg_roles WHERE rolname = 'prism') THEN CREATE ROLE prism LOGIN PASSWORD 'PASSWORD'; END IF; END \$\$"
admin -tAc "SELECT 1 FROM pg_database WHERE datname = 'prism'" | grep -q 1 || admin -c "CREATE DATABASE prism OWNER prism"
admin -d prism -c "CREATE EXTENSION IF NOT EXISTS postgis"
PGPASSWORD=PASSWORD psql -X -q -h localhost -p $PORT -U prism -d prism -v ON_ERROR_STOP=1 -f src/main/resources/gls/prism.sql
