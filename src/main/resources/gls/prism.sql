-- Base prism de Correctif : le schema prism et sa table des evenements, reduite aux colonnes que
-- Correctif lit (identifiant, position en UTM fuseau 30, commune), avec des evenements d'essai sur
-- le projet cd40 de gls/carto. Le schema est recree a chaque chargement.
DROP SCHEMA IF EXISTS prism CASCADE;
CREATE SCHEMA prism;

CREATE TABLE prism.evenement (
	k_eventid integer PRIMARY KEY,
	coordonnees geometry(Point, 32630),
	commune varchar(100)
);

INSERT INTO prism.evenement (k_eventid, coordonnees, commune) VALUES
	-- D932, PR 11+200, a Mont-de-Marsan
	(1, ST_SetSRID(ST_MakePoint(701200, 4860030), 32630), NULL),
	-- D932, PR 15+900, a Saint-Martin-d'Oney
	(2, ST_SetSRID(ST_MakePoint(707000, 4860010), 32630), NULL),
	-- a 8 km de toute commune
	(3, ST_SetSRID(ST_MakePoint(700000, 4850000), 32630), NULL),
	-- commune deja renseignee : Correctif ne la lit pas
	(4, ST_SetSRID(ST_MakePoint(701500, 4860000), 32630), 'Mont-de-Marsan');
