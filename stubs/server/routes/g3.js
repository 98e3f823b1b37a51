// Exhibitors (paged, searchable, favourites, notes, codes), speakers with their sessions, and
// sponsors (paged, codes) of the event the app sends as eid.
module.exports = function (app, db, h) {
  const PAGE = 10;
  const ofEvent = (list, req) => list.filter(x => String(x.event_id) === String(req.body.eid));
  const named = (list, keyword, field) => list.filter(x => x[field].toLowerCase().includes((keyword || '').trim().toLowerCase()));
  const paged = (list, page) => {
    const p = Math.max(1, parseInt(page, 10) || 1);
    return list.slice((p - 1) * PAGE, p * PAGE);
  };
  const byId = (list, id) => list.find(x => String(x.id) === String(id));

  function user(req, res) {
    const u = h.user(req);
    if (!u) h.reply(res, 401, 'Session expired, please log in again');
    return u;
  }

  // the exhibitor as this user sees it: code hidden, flags for a code, a favourite, notes
  function exhibitorFor(u, e) {
    const { code, code_points, event_id, ...rest } = e;
    const mine = list => list.some(x => x.user_id === u.id && x.exhibitor_id === e.id) ? '1' : '0';
    return Object.assign(rest, { is_code_available: code ? '1' : '0', is_fav: mine(db.exhibitor_favourites), notes: mine(db.exhibitor_notes) });
  }

  // a right code earns its points once per user; a wrong one is refused
  function redeem(res, u, kind, item, code, points) {
    if (!item || !item.code) return h.reply(res, 404, 'No code for this ' + kind);
    if (item.code.toUpperCase() !== String(code || '').trim().toUpperCase()) return h.reply(res, 400, 'Wrong code');
    if (db.g3_code_redemptions.some(r => r.user_id === u.id && r.kind === kind && r.item_id === item.id)) {
      return h.reply(res, 409, 'Code already used');
    }
    db.g3_code_redemptions.push({ user_id: u.id, kind, item_id: item.id });
    h.addPoints(u.id, points, kind + ' code: ' + item.company_name);
    h.reply(res, 200, 'Code accepted, you earned ' + points + ' points');
  }

  app.post('/getExhibitors', (req, res) => {
    const u = user(req, res);
    if (!u) return;
    const list = named(ofEvent(db.exhibitors, req), req.body.keyword, 'company_name');
    h.reply(res, 200, 'Exhibitors', { data: paged(list, req.body.page).map(e => exhibitorFor(u, e)), imgPath: h.imgPath(req) });
  });

  app.post('/add_faveroit', (req, res) => {
    const u = user(req, res);
    if (!u) return;
    const e = byId(db.exhibitors, req.body.exhibitor_id);
    if (!e) return h.reply(res, 404, 'No such exhibitor');
    const i = db.exhibitor_favourites.findIndex(f => f.user_id === u.id && f.exhibitor_id === e.id);
    if (i >= 0) db.exhibitor_favourites.splice(i, 1);
    else db.exhibitor_favourites.push({ user_id: u.id, exhibitor_id: e.id });
    h.reply(res, 200, i >= 0 ? 'Removed from favourites' : 'Added to favourites', { is_fav: i >= 0 ? '0' : '1' });
  });

  app.post('/sendExhibitorCode', (req, res) => {
    const u = user(req, res);
    if (!u) return;
    const e = byId(db.exhibitors, req.body.exhibitor_id);
    redeem(res, u, 'exhibitor', e, req.body.code, e && e.code_points);
  });

  app.post('/notes', (req, res) => {
    const u = user(req, res);
    if (!u) return;
    const list = db.exhibitor_notes.filter(n => n.user_id === u.id && String(n.exhibitor_id) === String(req.body.exhibitor_id));
    h.reply(res, 200, 'Notes', { data: list.slice().reverse().map(({ id, note, created }) => ({ id, note, created })) });
  });

  app.post('/add_note', (req, res) => {
    const u = user(req, res);
    if (!u) return;
    const e = byId(db.exhibitors, req.body.exhibitor_id);
    if (!e) return h.reply(res, 404, 'No such exhibitor');
    if (!req.body.note) return h.reply(res, 400, 'Please enter note');
    const created = new Date().toISOString().slice(0, 16).replace('T', ' ');
    db.exhibitor_notes.push({ id: h.nextId('exhibitor_notes'), user_id: u.id, exhibitor_id: e.id, note: req.body.note, created });
    h.reply(res, 200, 'Note saved');
  });

  // each speaker with the event's sessions that name him or her in speaker_id ("1,2")
  app.post('/getSpeakers', (req, res) => {
    const u = user(req, res);
    if (!u) return;
    const data = ofEvent(db.speakers, req).map(sp => {
      const { event_id, ...s } = sp;
      const talks = (db.agendas || []).filter(a => a.event_id === event_id && String(a.speaker_id).split(',').includes(String(sp.id)));
      return Object.assign(s, { agenda_detail: talks.map(a => h.agendaItem(a, u)) });
    });
    h.reply(res, 200, 'Speakers', { data, imgPath: h.imgPath(req) });
  });

  app.post('/getSponsorsn', (req, res) => {
    if (!user(req, res)) return;
    const list = named(ofEvent(db.sponsors, req), req.body.keyword, 'company_name');
    h.reply(res, 200, 'Sponsors', { data: paged(list, req.body.page).map(({ code, event_id, ...s }) => s), imgPath: h.imgPath(req) });
  });

  app.post('/sponsorsendCode', (req, res) => {
    const u = user(req, res);
    if (!u) return;
    const s = byId(db.sponsors, req.body.sponsor_id);
    redeem(res, u, 'sponsor', s, req.body.code, s && s.point);
  });
};
