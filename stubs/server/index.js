// Stand-in backend of the event app (not the real service): REST over TLS on ports 3680 and 8100, socket.io on 8100.
// The certificate (for the host names of src/test/hosts) is made by stubs/start.sh in tls/.
// State lives in memory, seeded from data/*.json; every routes/*.js adds the routes of one part of the app.
const fs = require('fs');
const os = require('os');
const path = require('path');
const https = require('https');
const crypto = require('crypto');
const express = require('express');
const multer = require('multer');

const db = {};
for (const f of fs.readdirSync(path.join(__dirname, 'data')).sort()) {
  Object.assign(db, JSON.parse(fs.readFileSync(path.join(__dirname, 'data', f), 'utf8')));
}
db.sessions = db.sessions || {};
db.points = db.points || [];

const uploads = fs.mkdtempSync(path.join(os.tmpdir(), 'eventowl-uploads-'));
const ids = {};
const h = {
  // the user a request's session id belongs to, or null
  user(req) {
    const p = Object.assign({}, req.query, req.body);
    const sid = p.sid || p.sId || p.session_id || req.get('sid');
    const id = db.sessions[sid];
    return id === undefined ? null : db.users.find(u => u.id === id) || null;
  },
  login(user) {
    const sid = crypto.randomBytes(12).toString('hex');
    db.sessions[sid] = user.id;
    return sid;
  },
  // a user as the app sees it: no password
  publicUser(u) {
    const { password, ...rest } = u;
    return rest;
  },
  imgPath(req) {
    return 'https://' + req.get('host') + '/images/';
  },
  saveUpload(file) {
    const name = crypto.randomBytes(8).toString('hex') + path.extname(file.originalname || '.jpg');
    fs.writeFileSync(path.join(uploads, name), file.buffer);
    return name;
  },
  nextId(name) {
    const list = db[name] || [];
    ids[name] = Math.max(ids[name] || 0, ...list.map(x => Number(x.id) || 0)) + 1;
    return ids[name];
  },
  addPoints(userId, n, why) {
    db.points.push({ user_id: userId, points: n, why });
  },
  pointsOf(userId) {
    return db.points.filter(p => p.user_id === userId).reduce((s, p) => s + p.points, 0);
  },
  reply(res, code, msg, extra) {
    res.status(code).json(Object.assign({ replyCode: code === 200 ? 'success' : 'error', replyMsg: msg }, extra));
  }
};

const app = express();
app.use(express.urlencoded({ extended: true }));
app.use(express.json());
app.use(multer({ storage: multer.memoryStorage() }).any());
app.use('/images', express.static(uploads), express.static(path.join(__dirname, 'images')));

// Test control: the next request whose path holds `path` fails once, with `status`, or (status 0) a dropped connection.
// The connection drops after the answer's first bytes: a drop before them is retried by the app's HTTP client.
const faults = [];
app.post('/__fault', (req, res) => { faults.push(req.body); res.json({ ok: true }); });
app.use((req, res, next) => {
  const i = faults.findIndex(f => req.path.includes(f.path));
  if (i < 0) return next();
  const f = faults.splice(i, 1)[0];
  if (Number(f.status)) return h.reply(res, Number(f.status), 'Fault');
  res.writeHead(200, { 'Content-Type': 'application/json', 'Content-Length': 100 });
  res.write('{', () => req.socket.destroy());
});

const sockets = [];
for (const f of fs.readdirSync(path.join(__dirname, 'routes')).sort()) {
  const part = require(path.join(__dirname, 'routes', f));
  part(app, db, h);
  if (part.socket) sockets.push(part.socket);
}
app.use((req, res) => h.reply(res, 404, 'Not found: ' + req.path));

const tls = { key: fs.readFileSync(path.join(__dirname, 'tls', 'key.pem')), cert: fs.readFileSync(path.join(__dirname, 'tls', 'cert.pem')) };
https.createServer(tls, app).listen(3680);
const chat = https.createServer(tls, app);
const io = require('socket.io')(chat);
io.on('connection', socket => socket.emit('userconnected', socket.id));
for (const s of sockets) s(io, db, h);
chat.listen(8100, () => console.log('stub server on 3680 and 8100'));
