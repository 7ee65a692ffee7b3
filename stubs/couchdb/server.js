// Stands in for a CouchDB server: PouchDB's CouchDB-style HTTP server (express-pouchdb), in memory.
// Usage: node server.js PORT. Listens on 127.0.0.1, creates the databases campaigns, stores_rt7 and
// terminals_rt7, and loads the design documents of src/main/couchdb and sample-data.json.
const path = require('path');
const express = require('express');
const PouchDB = require('pouchdb-core')
  .plugin(require('pouchdb-adapter-memory'))
  .plugin(require('pouchdb-mapreduce'))
  .defaults({ adapter: 'memory' });

const port = Number(process.argv[2] || 5984);
const schema = path.join(__dirname, '..', '..', 'src', 'main', 'couchdb');
const sample = require('./sample-data.json');

const app = express();
// CouchDB reads '+' in a URL path as a space, and Ektorp writes a space in a document id as '+'.
app.use((req, res, next) => {
  const q = req.url.indexOf('?');
  const p = q < 0 ? req.url : req.url.slice(0, q);
  req.url = p.replace(/\+/g, '%20') + (q < 0 ? '' : req.url.slice(q));
  next();
});
app.use(require('express-pouchdb')(PouchDB, { mode: 'minimumForPouchDB', inMemoryConfig: true }));

async function load() {
  await new PouchDB('campaigns').info();
  for (const name of ['stores_rt7', 'terminals_rt7']) {
    const design = require(path.join(schema, name + '.json'));
    await new PouchDB(name).bulkDocs([design].concat(sample[name]));
  }
}

load().then(() => {
  app.listen(port, '127.0.0.1', () => console.log('CouchDB stand-in listening on http://127.0.0.1:' + port));
});
