-- The catalog that Room opens with createFromAsset("catalog.db") (data/room/DatabaseModule.kt).
-- tools/android-prep.sh turns this script into the asset with Debian's sqlite3:
--   sqlite3 target/aapt/assets/catalog.db < src/main/sql/catalog.sql
-- The schema is createAllTables of data/room/CatalogDatabase_Impl.java, statement for statement; the
-- version and the identity hash are the ones that class checks. The coins below are a small sample.

PRAGMA user_version = 1600;
BEGIN;
CREATE TABLE IF NOT EXISTS `coin` (`id` INTEGER NOT NULL, `region_id` INTEGER NOT NULL, `method` INTEGER NOT NULL, `cost` INTEGER NOT NULL, `popular` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `nickname` TEXT, `face_value_name` TEXT NOT NULL, `metal` INTEGER NOT NULL, `fineness` REAL, `weight` REAL NOT NULL, `diameter` REAL NOT NULL, `facevalue` REAL NOT NULL, `currency_name` TEXT, `startmint` INTEGER NOT NULL, `endmint` INTEGER NOT NULL, `obverse` TEXT, `reverse` TEXT, `default_name` TEXT NOT NULL, `search_term` TEXT, `english_name` TEXT, `chinese_name` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`region_id`) REFERENCES `region`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION );
CREATE INDEX IF NOT EXISTS `metal_index` ON `coin` (`metal`);
CREATE INDEX IF NOT EXISTS `region_index` ON `coin` (`region_id`);
CREATE INDEX IF NOT EXISTS `year_index` ON `coin` (`startmint`, `endmint`);
CREATE INDEX IF NOT EXISTS `metal_year_index` ON `coin` (`startmint`, `endmint`, `metal`);
CREATE INDEX IF NOT EXISTS `region_year_index` ON `coin` (`startmint`, `endmint`, `region_id`);
CREATE INDEX IF NOT EXISTS `metal_region_index` ON `coin` (`metal`, `region_id`);
CREATE INDEX IF NOT EXISTS `metal_year_region_index` ON `coin` (`startmint`, `endmint`, `region_id`, `metal`);
CREATE INDEX IF NOT EXISTS `popular_metal_index` ON `coin` (`popular`, `metal`);
CREATE INDEX IF NOT EXISTS `popular_region_index` ON `coin` (`popular`, `region_id`);
CREATE INDEX IF NOT EXISTS `popular_year_index` ON `coin` (`popular`, `startmint`, `endmint`);
CREATE INDEX IF NOT EXISTS `popular_metal_year_index` ON `coin` (`popular`, `startmint`, `endmint`, `metal`);
CREATE INDEX IF NOT EXISTS `popular_region_year_index` ON `coin` (`popular`, `startmint`, `endmint`, `region_id`);
CREATE INDEX IF NOT EXISTS `popular_metal_region_index` ON `coin` (`popular`, `metal`, `region_id`);
CREATE INDEX IF NOT EXISTS `popular_metal_year_region_index` ON `coin` (`popular`, `startmint`, `endmint`, `region_id`, `metal`);
CREATE INDEX IF NOT EXISTS `cost_index` ON `coin` (`cost`);
CREATE TABLE IF NOT EXISTS `region` (`id` INTEGER NOT NULL, `english_name` TEXT NOT NULL, `french_name` TEXT NOT NULL, `chinese_name` TEXT NOT NULL, `spanish_name` TEXT NOT NULL, `german_name` TEXT NOT NULL, `italian_name` TEXT NOT NULL, PRIMARY KEY(`id`));
CREATE VIRTUAL TABLE IF NOT EXISTS `keyword_search` USING FTS4(`search_term` TEXT, `nickname` TEXT, `face_value_name` TEXT NOT NULL, `default_name` TEXT NOT NULL, `english_name` TEXT, `chinese_name` TEXT, content=`coin`);
CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_keyword_search_BEFORE_UPDATE BEFORE UPDATE ON `coin` BEGIN DELETE FROM `keyword_search` WHERE `docid`=OLD.`rowid`; END;
CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_keyword_search_BEFORE_DELETE BEFORE DELETE ON `coin` BEGIN DELETE FROM `keyword_search` WHERE `docid`=OLD.`rowid`; END;
CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_keyword_search_AFTER_UPDATE AFTER UPDATE ON `coin` BEGIN INSERT INTO `keyword_search`(`docid`, `search_term`, `nickname`, `face_value_name`, `default_name`, `english_name`, `chinese_name`) VALUES (NEW.`rowid`, NEW.`search_term`, NEW.`nickname`, NEW.`face_value_name`, NEW.`default_name`, NEW.`english_name`, NEW.`chinese_name`); END;
CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_keyword_search_AFTER_INSERT AFTER INSERT ON `coin` BEGIN INSERT INTO `keyword_search`(`docid`, `search_term`, `nickname`, `face_value_name`, `default_name`, `english_name`, `chinese_name`) VALUES (NEW.`rowid`, NEW.`search_term`, NEW.`nickname`, NEW.`face_value_name`, NEW.`default_name`, NEW.`english_name`, NEW.`chinese_name`); END;
CREATE TABLE IF NOT EXISTS `external_link` (`id` INTEGER NOT NULL, `numista_link` TEXT, `chngc_link` TEXT, `other_link` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '753baa6a77c42ac25f183db634021af9');

-- Regions: an id ending in 00 is a continent and selects its whole group (CoinDao: region_id/100);
-- 0 is "All". One name column per language (R.string.region_name_localization picks the column).
INSERT INTO region (id, english_name, french_name, chinese_name, spanish_name, german_name, italian_name) VALUES
  (0,   'All',            'Tous',           '全部',     'Todos',          'Alle',                  'Tutti'),
  (100, 'Europe',         'Europe',         '欧洲',     'Europa',         'Europa',                'Europa'),
  (101, 'France',         'France',         '法国',     'Francia',        'Frankreich',            'Francia'),
  (102, 'United Kingdom', 'Royaume-Uni',    '英国',     'Reino Unido',    'Vereinigtes Königreich', 'Regno Unito'),
  (103, 'Austria',        'Autriche',       '奥地利',   'Austria',        'Österreich',            'Austria'),
  (200, 'America',        'Amérique',       '美洲',     'América',        'Amerika',               'America'),
  (201, 'United States',  'États-Unis',     '美国',     'Estados Unidos', 'Vereinigte Staaten',    'Stati Uniti'),
  (202, 'Canada',         'Canada',         '加拿大',   'Canadá',         'Kanada',                'Canada'),
  (203, 'Mexico',         'Mexique',        '墨西哥',   'México',         'Mexiko',                'Messico'),
  (300, 'Oceania',        'Océanie',        '大洋洲',   'Oceanía',        'Ozeanien',              'Oceania'),
  (301, 'Australia',      'Australie',      '澳大利亚', 'Australia',      'Australien',            'Australia'),
  (400, 'Asia',           'Asie',           '亚洲',     'Asia',           'Asien',                 'Asia'),
  (401, 'China',          'Chine',          '中国',     'China',          'China',                 'Cina'),
  (500, 'Africa',         'Afrique',        '非洲',     'África',         'Afrika',                'Africa'),
  (501, 'South Africa',   'Afrique du Sud', '南非',     'Sudáfrica',      'Südafrika',             'Sudafrica');

-- Coins. metal: 1 gold, 2 silver; method: 0 generic, 200 verified, 210 three stars possible;
-- cost 0 is free, other costs are credit; fineness in percent, weight in g, diameter in mm.
-- The AFTER INSERT trigger above fills the keyword_search index.
INSERT INTO coin (id, region_id, method, cost, popular, favorite, nickname, face_value_name, metal, fineness, weight,
                  diameter, facevalue, currency_name, startmint, endmint, default_name, search_term, english_name, chinese_name) VALUES
  (1,  201, 210, 0,  1, 0, 'Gold Eagle',      '50 Dollars',   1, 91.67, 33.93, 32.7,  50,  'Dollars', 1986, 2024, 'American Gold Eagle',       'eagle liberty bullion', 'American Gold Eagle',       '美国鹰扬金币'),
  (2,  201, 200, 0,  1, 0, 'Silver Eagle',    '1 Dollar',     2, 99.9,  31.1,  40.6,  1,   'Dollar',  1986, 2024, 'American Silver Eagle',     'eagle liberty bullion', 'American Silver Eagle',     '美国鹰扬银币'),
  (3,  201, 0,   30, 1, 0, 'Morgan Dollar',   '1 Dollar',     2, 90,    26.73, 38.1,  1,   'Dollar',  1878, 1921, 'Morgan Dollar',             'morgan liberty head',   'Morgan Dollar',             '摩根银元'),
  (4,  202, 210, 30, 1, 0, 'Gold Maple Leaf', '50 Dollars',   1, 99.99, 31.11, 30,    50,  'Dollars', 1979, 2024, 'Canadian Gold Maple Leaf',  'maple leaf bullion',    'Canadian Gold Maple Leaf',  '加拿大枫叶金币'),
  (5,  202, 200, 0,  0, 0, NULL,              '5 Dollars',    2, 99.99, 31.11, 38,    5,   'Dollars', 1988, 2024, 'Canadian Silver Maple Leaf', 'maple leaf bullion',   'Canadian Silver Maple Leaf', '加拿大枫叶银币'),
  (6,  203, 0,   30, 0, 0, 'Libertad',        '1 Onza',       2, 99.9,  31.1,  40,    1,   'Onza',    1982, 2024, 'Mexican Silver Libertad',   'libertad onza angel',   'Mexican Silver Libertad',   '墨西哥自由银币'),
  (7,  501, 210, 30, 1, 0, NULL,              'Krugerrand',   1, 91.67, 33.93, 32.77, 1,   'oz',      1967, 2024, 'Krugerrand',                'kruger springbok',      'Krugerrand',                '南非克鲁格金币'),
  (8,  101, 200, 0,  1, 0, 'Napoléon',        '20 Francs',    1, 90,    6.45,  21,    20,  'Francs',  1899, 1914, '20 Francs Marianne',        'napoleon coq rooster',  '20 Francs Marianne',        '法国公鸡金币'),
  (9,  102, 210, 30, 1, 0, 'Sovereign',       '1 Pound',      1, 91.67, 7.98,  22.05, 1,   'Pound',   1817, 2024, 'Sovereign',                 'sovereign george dragon', 'Sovereign',               '英国君主金币'),
  (10, 103, 0,   0,  0, 0, 'Philharmonic',    '1.5 Euro',     2, 99.9,  31.1,  37,    1.5, 'Euro',    2008, 2024, 'Vienna Philharmonic',       'philharmonic vienna',   'Vienna Philharmonic',       '奥地利维也纳爱乐银币'),
  (11, 301, 200, 30, 0, 0, 'Nugget',          '100 Dollars',  1, 99.99, 31.1,  32.1,  100, 'Dollars', 1986, 2024, 'Australian Gold Kangaroo',  'kangaroo nugget',       'Australian Gold Kangaroo',  '澳大利亚袋鼠金币'),
  (12, 401, 210, 30, 1, 0, 'Gold Panda',      '500 Yuan',     1, 99.9,  30,    32,    500, 'Yuan',    2016, 2024, 'Chinese Gold Panda',        'panda',                 'Chinese Gold Panda',        '熊猫金币'),
  (13, 401, 0,   0,  1, 0, 'Silver Panda',    '10 Yuan',      2, 99.9,  30,    40,    10,  'Yuan',    2016, 2024, 'Chinese Silver Panda',      'panda',                 'Chinese Silver Panda',      '熊猫银币');

-- A long series (one paid generic silver dollar per year, 1800-2009: 210 coins) so that a wide
-- filter finds more than the 200 coins the catalog shows at once.
INSERT INTO coin (id, region_id, method, cost, popular, favorite, nickname, face_value_name, metal, fineness, weight,
                  diameter, facevalue, currency_name, startmint, endmint, default_name, search_term, english_name, chinese_name)
  WITH RECURSIVE year(y) AS (SELECT 1800 UNION ALL SELECT y + 1 FROM year WHERE y < 2009)
  SELECT y - 1700, 201, 0, 30, 0, 0, NULL, '1 Dollar', 2, 90, 26.73, 38.1, 1, 'Dollar', y, y,
         'Silver Dollar ' || y, 'dollar', 'Silver Dollar ' || y, '银元 ' || y FROM year;

-- Coin images: the placeholder drawables of the app (src/main/res/drawable), loaded by Coil.
UPDATE coin SET obverse = 'android.resource://com.elvezo.elvezo/drawable/' || CASE metal WHEN 1 THEN 'goldcoin' ELSE 'silvercoin' END,
                reverse = 'android.resource://com.elvezo.elvezo/drawable/' || CASE metal WHEN 1 THEN 'goldcoin' ELSE 'silvercoin' END;

-- External catalogue links: numista and chngc are paths on their sites, other_link is a whole URL.
INSERT INTO external_link (id, numista_link, chngc_link, other_link) VALUES
  (1,  '/catalogue/pieces1001.html', NULL, NULL),
  (3,  NULL, NULL, 'https://www.usmint.gov/learn/coin-and-medal-programs/morgan-dollar'),
  (8,  '/catalogue/pieces1008.html', NULL, NULL),
  (12, '/catalogue/pieces1012.html', '/coins/panda-gold.html', NULL),
  (13, NULL, '/coins/panda-silver.html', NULL);
COMMIT;
